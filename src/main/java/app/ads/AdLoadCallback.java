package app.ads;

/**
 * Result of an upgrade HTTP request: an error code and message, or the response text.
 */
public interface AdLoadCallback {
    void onFail(int errCode, String errMsg);

    void onSuccess(String str);
}
