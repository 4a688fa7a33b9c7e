/*
 * Holds a phone returned with its integer id. Both fields are required and cross a Parcel as an
 * int followed by a string. The nested creator reads them back in that order. Equality and hashing
 * use both fields.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.font.Intrinsics;

import kotlinx.parcelize.Parcelize;

import json.SerializedName;

@Parcelize
public final class IdentityPhoneResponseDto implements Parcelable {

    public static final Parcelable.Creator<IdentityPhoneResponseDto> CREATOR = new IdentityPhoneResponseDtoCreator();

    @SerializedName("id")
    private final int id;

    @SerializedName("phone")
    private final String phone;

    public IdentityPhoneResponseDto(int i2, String str) {
        // The phone is checked as required. A null string read from a Parcel would hit this check
        // through createFromParcel.
        Intrinsics.checkNotNullParameter(str, "phone");
        this.id = i2;
        this.phone = str;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "IdentityPhoneResponseDto(id=" + this.id + ", phone=" + this.phone + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityPhoneResponseDto)) {
            return false;
        }
        IdentityPhoneResponseDto identityPhoneResponseDto = (IdentityPhoneResponseDto) other;
        return this.id == identityPhoneResponseDto.id && Intrinsics.areEqual(this.phone, identityPhoneResponseDto.phone);
    }

    public int hashCode() {
        // For example, id 5 gives 155 plus phone.hashCode(), with overflow wrapping in int
        // arithmetic.
        return (this.id * 31) + this.phone.hashCode();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.phone);
    }

    public static final class IdentityPhoneResponseDtoCreator implements Parcelable.Creator<IdentityPhoneResponseDto> {
        @Override // android.os.Parcelable.Creator
        public IdentityPhoneResponseDto createFromParcel(Parcel parcel) {
            // The int is read before the string because arguments evaluate left to right, matching
            // writeToParcel.
            return new IdentityPhoneResponseDto(parcel.readInt(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public IdentityPhoneResponseDto[] newArray(int size) {
            return new IdentityPhoneResponseDto[size];
        }
    }
}
