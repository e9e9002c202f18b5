package app.task;

/**
 * What a task is made for; TaskHook.createTask turns one into a RequestHandler.
 */
public interface TaskRequest {
}
