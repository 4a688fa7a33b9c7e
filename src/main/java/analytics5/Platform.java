/*
 * Non-null string wrapper naming the platform an EventData belongs to; equality and hashing follow
 * the value.
 */
package analytics5;

import kotlin.jvm.internal.Intrinsics;

public record Platform(String value) {
    public Platform {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Platform(value=" + value + ")";
    }
}
