/*
 * Pairs a limit type string with a maximum count. The fields cross a Parcel as one int followed by
 * one string. The nested creator reads them back in the same order, and equality and hashing use
 * both fields.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.font.Intrinsics;

import kotlinx.parcelize.Parcelize;

import json.SerializedName;

@Parcelize
public final class IdentityLimitDto implements Parcelable {

    public static final Parcelable.Creator<IdentityLimitDto> CREATOR = new IdentityLimitDtoCreator();

    @SerializedName("max_count")
    private final int maxCount;

    @SerializedName("type")
    private final String type;

    public IdentityLimitDto(int i2, String str) {
        // The type is required; a null string read from a Parcel would reach this check through
        // createFromParcel.
        Intrinsics.checkNotNullParameter(str, "type");
        this.maxCount = i2;
        this.type = str;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final String getType() {
        return this.type;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "IdentityLimitDto(maxCount=" + this.maxCount + ", type=" + this.type + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityLimitDto)) {
            return false;
        }
        IdentityLimitDto identityLimitDto = (IdentityLimitDto) other;
        return this.maxCount == identityLimitDto.maxCount && Intrinsics.areEqual(this.type, identityLimitDto.type);
    }

    public int hashCode() {
        // For example, maxCount 3 gives 93 plus type.hashCode(), with int overflow wrapping
        // silently.
        return (this.maxCount * 31) + this.type.hashCode();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.maxCount);
        out.writeString(this.type);
    }

    public static final class IdentityLimitDtoCreator implements Parcelable.Creator<IdentityLimitDto> {
        @Override // android.os.Parcelable.Creator
        public IdentityLimitDto createFromParcel(Parcel parcel) {
            // Left-to-right argument evaluation reads the int before the string, mirroring
            // writeToParcel's order.
            return new IdentityLimitDto(parcel.readInt(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public IdentityLimitDto[] newArray(int size) {
            return new IdentityLimitDto[size];
        }
    }
}
