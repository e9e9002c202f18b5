package app.logging;

import java.util.logging.Level;

/**
 * Receives log lines by level, with the throwable of an error.
 */
public interface Notifier {
    void log(Level level, String message);

    void logError(Level level, String message, Throwable e);
}
