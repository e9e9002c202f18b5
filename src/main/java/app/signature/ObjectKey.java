/*
 * Cache key that wraps one object. equals and hashCode delegate to that object, so keys for equal
 * objects match in memory caches. The disk cache key is the bytes of the object's toString in
 * Key.CHARSET. equals, hashCode and updateDiskCacheKey all dereference object without a null
 * check.
 */
package app.signature;

import app.upgrade.util.UpgradeUtils;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A cache key that wraps an arbitrary object and uses its string form.
 */

public final class ObjectKey implements Key {

    public final Object object;

    public ObjectKey(Object object) {
        UpgradeUtils.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
