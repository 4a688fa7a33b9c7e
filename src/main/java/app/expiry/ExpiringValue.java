package app.expiry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Holds a value that reads as null once it is older than {@code maxAgeMillis}.
 */
public final class ExpiringValue<T> {
    public final long maxAgeMillis;
    public T value;
    public long writtenAt;

    public ExpiringValue(long maxAgeMillis) {
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * The value reads as null only when its age is strictly greater than maxAgeMillis, so an age
     * equal to the limit still returns it. If writtenAt has never been set it stays 0, and the age
     * is then the full clock value.
     */
    public final T getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (System.currentTimeMillis() - this.writtenAt > this.maxAgeMillis) {
            return null;
        }
        return this.value;
    }
}
