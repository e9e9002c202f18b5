/*
 * Sink for log output: plain or tagged varargs messages, plus a flush.
 */
package app.video;

public interface LogSink {
    void flush();

    void log(Object... objArr);

    void logWithTag(String str, Object... objArr);
}
