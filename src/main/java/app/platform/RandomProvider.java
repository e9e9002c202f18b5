package app.platform;

import app.random.AbstractRandom;
import app.random.DefaultPlatformRandom;
import compat.SuppressingThrowableStrategy;

/**
 * What depends on the platform: adding a suppressed exception, and the default source of random
 * numbers. INSTANCE is the implementation for this runtime.
 */
public class RandomProvider {
    public static final RandomProvider INSTANCE = new SuppressingThrowableStrategy();

    /**
     * Throwable.addSuppressed is reached by reflection, as it does not exist below API 19; where it
     * is missing, nothing is added.
     */
    public void suppress(Throwable cause, Throwable exception) {
        try {
            Throwable.class.getMethod("addSuppressed", Throwable.class).invoke(cause, exception);
        } catch (ReflectiveOperationException ignored) {
            // Not available.
        }
    }

    public AbstractRandom defaultPlatformRandom() {
        return new DefaultPlatformRandom();
    }
}
