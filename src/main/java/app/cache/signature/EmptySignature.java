/*
 * A cache key that adds nothing to the digest; the single shared INSTANCE is used wherever a key
 * should not affect the hash.
 */
package app.cache.signature;

import cache.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    public final String toString() {
        return "EmptySignature";
    }
}
