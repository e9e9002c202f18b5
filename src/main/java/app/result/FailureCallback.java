package app.result;

/**
 * Told when a request failed, with its error code and message.
 */
public interface FailureCallback {
    void onFail(int errCode, String errMsg);
}
