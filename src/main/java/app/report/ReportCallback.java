package app.report;

/**
 * Told when a report upload succeeded, with the server's answer.
 */
public interface ReportCallback {
    void onSuccess(String str);
}
