/*
 * Forwards one player event to the primary view on whatever thread runs it, chosen by action.
 * Action 0 calls onVideoComplete, 1 does nothing, and any other value calls onVideoSize with the
 * fixed pair -192, -192. Each branch first checks that the weakly held view still exists.
 */
package app.player2;

import java.lang.ref.WeakReference;

public final class PlayerCallbackTask implements Runnable {

    public final int action;
    public final AbstractVideoPlayer player;

    public PlayerCallbackTask(AbstractVideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    public final void run() {
        AbstractVideoPlayer target;
        switch (this.action) {
            case 0:
                target = this.player;
                if (target.getPrimaryView() != null) {
                    target.getPrimaryView().onVideoComplete();
                }
                return;
            case 1:
                // 拖动完成不向监听器转发回调
                return;
            default:
                target = this.player;
                WeakReference viewRef = target.primaryViewRef;
                if (viewRef != null && target.getPrimaryView() != null) {
                    target.getPrimaryView().onVideoSize(-192, -192);
                }
        }
    }
}
