/*
 * Defers a click: each tap posts a TaskRunnable built with code 22 and this listener, which
 * carries the adapter and position, to run 100 ms later.
 */
package app.mireria.ui;

import android.os.Handler;
import android.view.View;

import alterel.ui.newjunkclean.NewMireRiaAdapter;

import alterel.task.TaskRunnable;

/**
 * 点击后延迟 100 毫秒交给 TaskRunnable 处理。
 */
public final class DelayedRefreshClickListener implements View.OnClickListener {

    public final NewMireRiaAdapter adapter;
    public final int position;

    public DelayedRefreshClickListener(NewMireRiaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // A no-argument Handler binds to the calling thread's Looper, and onClick runs on the UI
        // thread, so the TaskRunnable runs there too.
        new Handler().postDelayed(new TaskRunnable(
                22, this
        ), 100);
    }
}
