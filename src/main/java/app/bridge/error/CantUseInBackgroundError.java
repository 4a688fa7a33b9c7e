/*
 * Holds one error for an action refused in the background, as Gson-mapped code, reason and
 * description fields set once by a mask-driven constructor. The description is always null here,
 * so equality, hashing and text really turn on code and reason.
 */
package app.bridge.error;

import app.ads.IntTextConcat;
import app.util.HashCombiner;
import app.util.StringAppender;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CantUseInBackgroundError {
    /**
     * These keys name the JSON members Gson reads and writes for each field.
     */
    @SerializedName("error_code")
    private final int errorCode;
    @SerializedName("error_description")
    private final String errorDescription;
    @SerializedName("error_reason")
    private final String errorReason;

    /**
     * Mask 7 gives code 9 and the background-refusal reason text.
     */
    public CantUseInBackgroundError() {
        this(0, null, null, 7);
    }

    /**
     * Bit 1 of i2 swaps i for 9; leaving bit 2 unset makes the reason null, which
     * checkNotNullParameter rejects with an exception.
     */
    public CantUseInBackgroundError(int i, String str, String str2, int i2) {
        if ((i2 & 1) != 0) {
            i = 9;
        }
        // the reason is only ever set from its default; str and str2 are not read
        String errorReason = (i2 & 2) != 0 ? "This action can not be performed in the background" : null;
        Intrinsics.checkNotNullParameter(errorReason, "errorReason");
        this.errorCode = i;
        this.errorReason = errorReason;
        // The description is fixed to null whatever the mask holds.
        this.errorDescription = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CantUseInBackgroundError)) {
            return false;
        }
        CantUseInBackgroundError cantUseInBackgroundError = (CantUseInBackgroundError) obj;
        if (this.errorCode != cantUseInBackgroundError.errorCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorReason, cantUseInBackgroundError.errorReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorDescription, cantUseInBackgroundError.errorDescription)) {
            return false;
        }
        return true;
    }

    /**
     * The null description adds 0, so the hash rests on the reason and code as combined by
     * HashCombiner.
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
        return StringAppender.append(IntTextConcat.concat("ReasonActionCantUseInBackground(errorCode=", i, ", errorReason=", str, ", errorDescription="), str2, ")");
    }
}
