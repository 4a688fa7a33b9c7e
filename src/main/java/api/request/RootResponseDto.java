/*
 * Wraps the value found under the JSON key "response". Its equality, hashing and toString all use
 * only that one field.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RootResponseDto<T> {
    @SerializedName(value="response")
    private T response;

    public final T getResponse() {
        return this.response;
    }

    public String toString() {
        return "RootResponseDto(response=" + this.response + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RootResponseDto)) {
            return false;
        }
        RootResponseDto rootResponseDto = (RootResponseDto)obj;
        return Intrinsics.areEqual(this.response, rootResponseDto.response);
    }

    public int hashCode() {
        T value = this.response;
        // A null response hashes to 0, so two empty wrappers are equal and hash alike.
        return value == null ? 0 : value.hashCode();
    }
}
