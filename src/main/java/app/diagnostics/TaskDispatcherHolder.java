/*
 * Wraps one TaskDispatcher reference in a final field, without a null check.
 */
package app.diagnostics;

public final class TaskDispatcherHolder {
    public final TaskDispatcher taskDispatcher;

    public TaskDispatcherHolder(TaskDispatcher taskDispatcher) {
        this.taskDispatcher = taskDispatcher;
    }
}
