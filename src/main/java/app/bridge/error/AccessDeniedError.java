/*
 * Holds one access-denied error as three Gson-mapped fields (code, reason, description), filled
 * once by a constructor whose bit mask picks defaults. Equality, hashing and the readable text
 * form are all built from the same three fields.
 */
package app.bridge.error;

import app.ads.IntTextConcat;
import app.util.HashCombiner;
import app.util.StringAppender;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AccessDeniedError {
    /**
     * The annotations give the JSON keys error_code, error_description and error_reason that Gson
     * uses for these fields.
     */
    @SerializedName("error_code")
    private final int errorCode;
    @SerializedName("error_description")
    private final String errorDescription;
    @SerializedName("error_reason")
    private final String errorReason;

    /**
     * Mask 7 sets bits 1, 2 and 4, so this yields code 11, reason "Access denied" and a null
     * description.
     */
    public AccessDeniedError() {
        this(0, null, null, 7);
    }

    /**
     * Bit 1 of i2 swaps i for 11 and bit 4 drops str2 for null. A mask without bit 2 leaves the
     * reason null, which checkNotNullParameter then rejects with an exception.
     */
    public AccessDeniedError(int i, String str, String str2, int i2) {
        if ((i2 & 1) != 0) {
            i = 11;
        }
        // the reason is only ever set from its default; str is not read
        String errorReason = (i2 & 2) != 0 ? "Access denied" : null;
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        String errorDescription = (i2 & 4) != 0 ? null : str2;
        this.errorCode = i;
        this.errorReason = errorReason;
        this.errorDescription = errorDescription;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessDeniedError)) {
            return false;
        }
        AccessDeniedError accessDeniedError = (AccessDeniedError) obj;
        if (this.errorCode != accessDeniedError.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorReason, accessDeniedError.errorReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorDescription, accessDeniedError.errorDescription)) {
            return false;
        }
        return true;
    }

    /**
     * Folds reason and code through HashCombiner, then adds the description's hash, or 0 when it
     * is null, so it covers the same three fields equals compares.
     */
    public int hashCode() {
        int iC = HashCombiner.combine(this.errorReason, this.errorCode * 31, 31);
        String str = this.errorDescription;
        return iC + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        int i = this.errorCode;
        String str = this.errorReason;
        String str2 = this.errorDescription;
        return StringAppender.append(IntTextConcat.concat("ReasonAccessDenied(errorCode=", i, ", errorReason=", str, ", errorDescription="), str2, ")");
    }
}
