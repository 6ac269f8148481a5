/*
 * Holds option values keyed by Transition and writes them into a cache-key digest. Each entry's
 * cached key bytes and its value go to that key's own updater. Lookups fall back to the key's
 * default value. Equality and hash code rest only on the map, so Options with equal entries give
 * equal cache keys.
 */
package options;

import java.security.MessageDigest;

import collection.KeyedArrayMap;
import util.HashCachingArrayMap;

public final class Options implements CacheKey {

    /**
     * This one map serves both as the option lookup and as the input to updateDigest.
     */
    public final KeyedArrayMap<Transition<?>, Object> values = new HashCachingArrayMap<>();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            Transition<?> key = values.keyAt(i);
            Object value = values.valueAt(i);
            Transition.DigestUpdater updater = key.updater;
            // The key bytes are computed once and cached on the option.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    public <T> T get(Transition<T> transition) {
        // Presence is checked with indexOfKey rather than by a null result, so a value stored as
        // null is returned as null, not as the default.
        return values.indexOfKey(transition) >= 0 ? (T) values.getOrDefault(transition, null) : (T) transition.defaultValue;
    }

    public void putAll(Options other) {
        this.values.putAll(other.values);
    }

    @Override
    public boolean equals(Object o) {

        // Any object that is not an Options, including null, is unequal.
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Options{values=");
        sb.append(values);
        sb.append('}');
        return sb.toString();
    }
}
