package app.net.logging;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * Settings of LoggingInterceptor: RetrofitClient writes them, the interceptor reads them.
 */
public final class LoggingConfig {
    public String requestTag;
    public String responseTag;
    public boolean logHeaders;
    public boolean logBody;
    public boolean prettyPrint;
    public boolean enabled;
    public boolean splitLongLogs = true;
    public ArrayList<String> ignoredPaths = new ArrayList<>();
    public Headers.Builder headersBuilder = new Headers.Builder();

    public boolean getLogEnabled() {
        return enabled;
    }

    public boolean getLogRequest() {
        return logBody;
    }

    public boolean getLogResponse() {
        return logBody;
    }

    public String getTag(Boolean isRequest) {
        return isRequest ? requestTag : responseTag;
    }
}
