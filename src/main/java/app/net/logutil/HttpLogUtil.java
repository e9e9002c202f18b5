package app.net.logutil;

import static app.net.logging.LogDefaults.LINE_SEPARATOR;
import static app.net.logging.LogDefaults.LOG_BEGIN;
import static app.net.logging.LogDefaults.LOG_END;

import android.util.Log;

import app.net.logging.LoggingConfig;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;

/**
 * Text of the HTTP log: request and response headlines, bodies, and the framed lines.
 */
public final class HttpLogUtil {
    private HttpLogUtil() {
    }

    public static void logRequest(LoggingConfig config, Request request) {
        StringBuilder sb = new StringBuilder("  ").append(LINE_SEPARATOR).append(LOG_BEGIN).append(LINE_SEPARATOR)
                .append(describeRequest(request, config.logHeaders));
        String body = "";
        if (request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.newBuilder().build().body().writeTo(buffer);
                body = buffer.readUtf8();
            } catch (IOException e) {
                body = e.toString();
            }
        }
        if (config.prettyPrint) {
            body = formatBody(body);
        }
        sb.append("\u2551 ").append(LINE_SEPARATOR).append("\u2551 Body:").append(LINE_SEPARATOR)
                .append(formatLines(body.split(LINE_SEPARATOR), false)).append(LOG_END);
        log(config.getTag(true), sb.toString());
    }

    public static String describeRequest(Request request, Boolean withHeaders) {
        String text = "URL: " + request.url() + LINE_SEPARATOR + "Method: @" + request.method() + LINE_SEPARATOR;
        if (withHeaders && request.headers().size() > 0) {
            text += "Headers:" + LINE_SEPARATOR + request.headers();
        }
        return formatLines(text.split(LINE_SEPARATOR), true);
    }

    public static String describeResponse(String headers, long ms, int code, boolean ok, HttpUrl url, Boolean withHeaders) {
        String text = "URL: " + url + LINE_SEPARATOR + "Status Code: " + code + (ok ? " OK" : " FAILED")
                + " / " + ms + "ms" + LINE_SEPARATOR;
        if (withHeaders) {
            text += "Headers:" + LINE_SEPARATOR + headers;
        }
        return formatLines(text.split(LINE_SEPARATOR), true);
    }

    public static String formatLines(String[] lines, Boolean withSeparator) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            sb.append("\u2551 ").append(line).append(LINE_SEPARATOR);
            if (withSeparator) {
                sb.append("\u255f\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500").append(LINE_SEPARATOR);
            }
        }
        return sb.toString();
    }

    /** Pretty-prints a JSON body; any other text comes back as it is. */
    public static String formatBody(String body) {
        String trimmed = body.trim();
        if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                return new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(trimmed));
            } catch (RuntimeException notJson) {
                return body;
            }
        }
        return body;
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
