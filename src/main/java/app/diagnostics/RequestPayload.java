/*
 * Holds a request body as a JSON object or as plain text.
 */
package app.diagnostics;

import org.json.JSONObject;

public final class RequestPayload {
    public static final Object EMPTY_GSON_HELPER = new Object();
    public JSONObject json;
    public String text;
}
