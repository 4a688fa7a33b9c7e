/*
 * Holds one generic payload annotated with the key "response". Equality and hashing use only that
 * payload, and a null payload hashes to 0.
 */
package api.json;

import kotlin.jvm.internal.Intrinsics;

import yb.b_2;

public final class RootResponseDto<T> {
    @b_2("response")
    private T response;

    public final T getResponse() {
        return this.response;
    }

    public String toString() {
        return "RootResponseDto(response=" + this.response + ')';
    }

    public int hashCode() {
        T t = this.response;
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof RootResponseDto) && Intrinsics.areEqual(this.response, ((RootResponseDto) obj).response));
    }
}
