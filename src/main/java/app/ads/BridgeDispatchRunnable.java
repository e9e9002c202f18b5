/*
 * Packs the arguments of one registerViews call so that registration runs later, on whatever
 * thread executes this runnable. The mode decides which adapter type the target is cast to, and
 * the callback Bridge goes through BridgeUtils.convertBridge first.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.List;

public final class BridgeDispatchRunnable implements Runnable {
    public final Bridge target;
    public final Activity activity;

    public final ViewGroup container;

    public final List views;

    public final List clickViews;

    public final Bridge callback;

    public final int mode;

    public BridgeDispatchRunnable(Bridge target, Activity activity,
                                  ViewGroup container, List views, List clickViews, Bridge callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.activity = activity;
        this.container = container;
        this.views = views;
        this.clickViews = clickViews;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Mode 0 treats target as a NativeAdapter and any other value as an ExpressAdapter, so a
        // target of the wrong type for its mode throws ClassCastException.
        switch (mode) {
            case 0:
                ((NativeAdapter) target).registerViews(activity, container, views, clickViews, BridgeUtils.convertBridge(callback));
                return;
            default:
                ((ExpressAdapter) target).registerViews(activity, container, views, clickViews, BridgeUtils.convertBridge(callback));
                return;
        }
    }
}
