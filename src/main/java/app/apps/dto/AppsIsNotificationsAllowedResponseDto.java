/*
 * Wraps the single boolean of a notifications-allowed response and carries it through Android
 * Parcels as one int.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class AppsIsNotificationsAllowedResponseDto implements Parcelable {
    /**
     * Android finds this field by name when it rebuilds the response from a Parcel.
     */
    public static final Parcelable.Creator<AppsIsNotificationsAllowedResponseDto> CREATOR = new Creator();
    @b_2("is_allowed")
    private final boolean isAllowed;

    public AppsIsNotificationsAllowedResponseDto(boolean isAllowed) {
        super();

        this.isAllowed = isAllowed;
    }

    /**
     * This is the only accessor for the flag.
     */
    public final boolean getIsAllowed() {
        return this.isAllowed;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppsIsNotificationsAllowedResponseDto)) {
            return false;
        }

        AppsIsNotificationsAllowedResponseDto other = (AppsIsNotificationsAllowedResponseDto) object;
        return this.isAllowed == other.isAllowed;
    }

    @Override
    public int hashCode() {
        // true maps to 1 and false to 0; the next line leaves any nonzero value at 1, so the hash
        // is always 0 or 1.
        int result = this.isAllowed ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
        boolean isAllowed = this.isAllowed;
        StringBuilder builder = new StringBuilder();
        builder.append("AppsIsNotificationsAllowedResponseDto(isAllowed=")
            .append(isAllowed)
            .append(")");

        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A boolean is stored as an int: true writes 1 and false writes 0.
        out.writeInt((int) (this.isAllowed ? 1 : 0));
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads back as true, so the 1 written for true restores true and 0
            // restores false.
            return new AppsIsNotificationsAllowedResponseDto(parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int i) {
            return new AppsIsNotificationsAllowedResponseDto[i];
        }
    }
}
