package app.diagnostics;

import org.json.JSONObject;

/**
 * Both fields start null; callers fill whichever body form they have.
 */
public final class RequestPayload {
    public static final com.google.gson.internal.d EMPTY_GSON_HELPER = new com.google.gson.internal.d(7, 0);
    public JSONObject json;
    public String text;
}
