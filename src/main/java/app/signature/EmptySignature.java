/*
 * The shared key EMPTY writes nothing into the disk cache digest, so mixing it with other keys
 * leaves their digest unchanged.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

    public static final EmptySignature EMPTY = new EmptySignature();

    /**
     * Returns {@code EmptySignature}.
     */
    @Override
    public final String toString() {
        return "EmptySignature";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
