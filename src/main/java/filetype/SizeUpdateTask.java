package filetype;

import android.view.View;

import alterel.ui.cleanfragment.CleanFragment;
import alterel.ui.newjunkclean.NewMireRia;

import app.junk.ui.UiActionTask;

/**
 * Runs on the UI thread when a scan ends (value = elapsed ms): mode 0 stops the clean tab's
 * animation and shows the final figures, mode 1 reloads the junk list.
 */
public final class SizeUpdateTask implements Runnable {
    public final int mode;
    public final long value;
    public final Object target;

    public SizeUpdateTask(int mode, long value, Object target) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            CleanFragment fragment = (CleanFragment) target;
            if (fragment.getActivity() == null) return;
            fragment.scanAnimation.cancelAnimation();
            fragment.scanPathView.setText("扫描完成，用时 " + (value / 1000.0) + " 秒");
            new UiActionTask(5, fragment, "").run();
        } else {
            NewMireRia activity = (NewMireRia) target;
            activity.scanningPathView.setVisibility(View.GONE);
            activity.loadJunkData();
        }
    }
}
