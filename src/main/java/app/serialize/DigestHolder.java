package app.serialize;

import java.security.MessageDigest;

/**
 * A pooled message digest, made by the digest factory (AdCallbackHandler.create).
 */
public final class DigestHolder {
    public final MessageDigest messageDigest;

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
