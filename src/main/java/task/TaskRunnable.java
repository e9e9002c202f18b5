package task;

import java.lang.ref.WeakReference;

/**
 * A task of the delivery client run by a TaskExecutor; it holds its target (a context or a
 * manager) weakly, so a queued task does not keep it alive.
 */
public abstract class TaskRunnable implements Runnable {
    private final WeakReference<Object> target;

    public TaskRunnable(Object target) {
        this.target = new WeakReference<>(target);
    }

    /** The target, or null once it is gone. */
    public final Object getTarget() {
        return target.get();
    }

    public final Object getContext() {
        return target.get();
    }
}
