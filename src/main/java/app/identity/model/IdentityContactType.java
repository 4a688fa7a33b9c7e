/*
 * Defines the three contact kinds: address, email and phone. Each constant carries the lowercase
 * string that also serves as its JSON name. Instances cross a Parcel by constant name, and the
 * nested creator turns that name back into the constant.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.font.Intrinsics;

import kotlinx.parcelize.Parcelize;

import json.SerializedName;

@Parcelize
public enum IdentityContactType implements Parcelable {
    @SerializedName("address")
    ADDRESS("address"),
    @SerializedName("email")
    EMAIL("email"),
    @SerializedName("phone")
    PHONE("phone");

    public static final Parcelable.Creator<IdentityContactType> CREATOR = new IdentityContactType.IdentityContactTypeCreator();
    private final String value;

    public static final class IdentityContactTypeCreator implements Parcelable.Creator<IdentityContactType> {
        @Override // android.os.Parcelable.Creator
        public IdentityContactType createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The string must be a constant name exactly as writeToParcel wrote it. Enum.valueOf
            // throws IllegalArgumentException for an unknown name and NullPointerException for
            // null.
            return IdentityContactType.valueOf(parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public IdentityContactType[] newArray(int i2) {
            return new IdentityContactType[i2];
        }
    }

    IdentityContactType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes name() rather than value, so PHONE travels as "PHONE", not "phone". That is the
        // form valueOf in createFromParcel can resolve.
        out.writeString(name());
    }
}
