/*
 * Random source that keeps a separate java.util.Random for each thread. It fetches the instance
 * from a ThreadLocalFormatter created with kind 0.
 */
package app.random;

import app.upgrade.util.UpgradeUtils;

import java.util.Random;

public final class DefaultPlatformRandom extends PlatformRandom {

    public final ThreadLocalFormatter storage = new ThreadLocalFormatter(0);

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        UpgradeUtils.checkNotNull(obj, "implStorage.get()");
        return (Random) obj;
    }
}
