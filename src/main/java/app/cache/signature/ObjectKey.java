/*
 * A cache key that wraps one object and takes its equality and hash code from it. Two keys match
 * when their wrapped objects are equal.
 */
package app.cache.signature;

import androidx.activity.m_2;

import cache.CacheKey;

import java.security.MessageDigest;


public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object obj) {
        m_2.x(obj);
        this.object = obj;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest bytes come from the object's toString, so objects that print the same text
        // feed identical bytes whatever their equals says.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    /**
     * Only another ObjectKey can be equal; a bare object that equals the wrapped one does not
     * match.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    public final int hashCode() {
        return this.object.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ObjectKey{object=");
        builder.append(this.object);
        builder.append('}');
        return builder.toString();
    }
}
