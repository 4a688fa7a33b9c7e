/*
 * Parcelable value holding an optional token string and a signed flag, with equality and hashing
 * over both fields. writeToParcel and createFromParcel must use the same order: the string first,
 * then the flag as an int.
 */
package auth.token2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SignedToken implements Parcelable {
    public static final Parcelable.Creator<SignedToken> CREATOR = new Parcelable.Creator<SignedToken>() {
        @Override
        public SignedToken createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String token = parcel.readString();
            boolean signed = false;
            SignedToken result;
            // Only exactly 1 reads back as true; 0 or any other int gives false.
            if (parcel.readInt() == 1) {
                signed = true;
                result = new SignedToken(token, signed);
                return result;
            } else {
                result = new SignedToken(token, signed);
                return result;
            }
        }

        @Override
        public SignedToken[] newArray(int size) {
            return new SignedToken[size];
        }
    };
    public final String token;
    public final boolean isSigned;

    public SignedToken() {
        // Mask 3 sets both bits, so this instance has a null token and isSigned false.
        this(null, false, 3);
    }

    public SignedToken(String token, boolean signed) {
        this.token = token;
        this.isSigned = signed;
    }

    // Bit 1 of defaultsMask selects the default of false for the signed flag.
    public SignedToken(String token, boolean signed, int defaultsMask) {
        // Bit 0 (value 1) replaces the token with null; for example (t, true, 2) keeps t and
        // yields isSigned false.
        this((defaultsMask & 1) != 0 ? null : token, (defaultsMask & 2) != 0 ? false : signed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SignedToken)) {
            return false;
        }

        SignedToken that = (SignedToken) other;
        // areEqual accepts nulls, so two null tokens with the same flag are equal.
        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }

        return this.isSigned == that.isSigned;
    }

    @Override
    public int hashCode() {
        int result;
        if (this.token != null) {
            result = this.token.hashCode();
        } else {
            result = 0;
        }

        // A null token hashes as 0, so null signed gives 1 and null unsigned gives 0.
        return result * 31 + (this.isSigned ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SignedToken(token=" + this.token + ", isSigned=" + this.isSigned + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.token);
        // The flag is written as 1 or 0, matching the check against 1 in createFromParcel.
        dest.writeInt((int)(this.isSigned ? 1L : 0L));
    }
}
