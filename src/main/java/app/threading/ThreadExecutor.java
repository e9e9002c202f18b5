/*
 * Runs tasks on one of three background HandlerThreads started in the constructor. execute takes a
 * one-based task type, looks up its branch in TaskTypes.taskTypeValues and posts the task to that
 * thread's queue. As a result, tasks of one type run in order on a single thread.
 */
package app.threading;

import android.os.Handler;
import android.os.HandlerThread;

import task.TaskExecutor;
import task.TaskRunnable;

/**
 * 基于HandlerThread的任务执行器
 */
public final class ThreadExecutor implements TaskExecutor {
    public final Handler ioHandler;//IO线程
    public final Handler netHandler;//NET线程
    public final Handler simpleHandler;//SIMPLE线程

    public ThreadExecutor() {
        HandlerThread ioThread = new HandlerThread("io_thread");
        HandlerThread netThread = new HandlerThread("net_thread");
        HandlerThread simpleThread = new HandlerThread("simple_thread");
        ioThread.start();
        netThread.start();
        simpleThread.start();

        // getLooper waits until each started thread has created its Looper, so all three handlers
        // are ready when the constructor returns.
        ioHandler = new Handler(ioThread.getLooper());
        netHandler = new Handler(netThread.getLooper());
        simpleHandler = new Handler(simpleThread.getLooper());
    }

    @Override
    public final void execute(int task_type, TaskRunnable task) {
        // Type 1 maps to the simple thread, 2 to net and 3 to io; type 0 indexes -1 and throws
        // ArrayIndexOutOfBoundsException.
        int kind = TaskTypes.taskTypeValues[task_type - 1];
        switch (kind) {
            case 1:
                simpleHandler.post(task);
                break;
            case 2:
                netHandler.post(task);
                break;
            case 3:
                ioHandler.post(task);
                break;
        }
    }
}
