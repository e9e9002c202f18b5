/*
 * Runs each submitted task on the Android main thread by posting it to a Handler bound to the main
 * looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * UI线程Executor
 */
public final class MainThreadExecutor implements Executor {

    /** 构造时传入的类型标记，两种类型都投递到主线程 */
    public int type;

    public final Handler handler;

    public MainThreadExecutor() {
        this(0);
    }

    public MainThreadExecutor(int type) {
        this.type = type;
        // Binding to the main looper lets any thread construct this, even one without a looper of
        // its own.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void execute(Runnable command) {
        // Returns at once; tasks run later on the main thread, in the order they were posted.
        handler.post(command);
    }
}
