package compat;

/**
 * The running Android API level, read by reflection from android.os.Build.VERSION.SDK_INT; null
 * where it cannot be read or is not positive.
 */
public final class AndroidVersion {
    public static final Integer sdkInt = read();

    private static Integer read() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer && (Integer) value > 0) {
                return (Integer) value;
            }
        } catch (Throwable ignored) {
            // Not on Android.
        }
        return null;
    }
}
