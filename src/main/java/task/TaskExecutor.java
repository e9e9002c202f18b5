package task;

/**
 * Runs delivery-client tasks on the thread of their type: 1 simple, 2 network, 3 io.
 */
public interface TaskExecutor {
    void execute(int taskType, TaskRunnable task);
}
