/*
 * Gives each thread its own lazily created object, chosen by kind. Kind 0 yields a
 * java.util.Random. Any other kind yields a strict, US-locale, UTC SimpleDateFormat in the HTTP
 * date pattern.
 */
package app.random;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import okhttp3.internal.Util;

public final class ThreadLocalFormatter extends ThreadLocal<Object> {

    public final int kind;

    public ThreadLocalFormatter(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields instead of rolling them over.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(Util.UTC);
                return dateFormat;
        }
    }
}
