package app.json.escape;

/**
 * JSON string escapes for the ASCII characters: control characters, the quote and the
 * backslash; null means the character is written as it is.
 */
public final class JsonEscaper {
    public static final String[] replacements = new String[128];

    static {
        for (int i = 0; i < 32; i++) {
            replacements[i] = String.format("\\u%04x", i);
        }
        replacements['"'] = "\\\"";
        replacements['\\'] = "\\\\";
        replacements['\t'] = "\\t";
        replacements['\b'] = "\\b";
        replacements['\n'] = "\\n";
        replacements['\r'] = "\\r";
        replacements['\f'] = "\\f";
    }
}
