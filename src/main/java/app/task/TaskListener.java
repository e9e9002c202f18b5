package app.task;

/**
 * Told to let go of what it holds.
 */
public interface TaskListener {
    void release();
}
