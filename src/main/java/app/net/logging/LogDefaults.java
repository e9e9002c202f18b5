package app.net.logging;

/**
 * The frame LoggingInterceptor draws around each logged request and response.
 */
public final class LogDefaults {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");
    public static final String LOG_BEGIN = "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
    public static final String LOG_END = "\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";
}
