package app.task;

/**
 * A task made by a TaskHook.
 */
public interface RequestHandler {
}
