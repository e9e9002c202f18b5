package app.task;

/**
 * Makes tasks for requests, and is told when it is no longer used.
 */
public interface TaskHook {
    RequestHandler createTask(TaskRequest taskRequest);

    void onReset();
}
