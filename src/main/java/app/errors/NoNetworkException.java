package app.errors;

import java.io.IOException;

/**
 * Thrown by NetworkCheckInterceptor when the device is offline; an IOException, so OkHttp hands
 * it to the call's onFailure.
 */
public class NoNetworkException extends IOException {
    public NoNetworkException() {
        super("no network");
    }
}
