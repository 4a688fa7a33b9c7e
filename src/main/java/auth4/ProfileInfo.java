/*
 * Carries profile details (names, avatar, phone and three flags) that move between Android
 * components as a parcel. The constructor also derives fullName, which is not written to the
 * parcel, not compared in equals and not hashed. It is rebuilt whenever an instance is created,
 * including one read from a parcel. writeToParcel and CREATOR form one format of strings and ints
 * in a fixed sequence, so any new field must be written and read at the same position.
 */
package auth4;

import android.os.Parcel;
import android.os.Parcelable;

import builders.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;
import hashing.ViewBindings;
import joins.TextJoiner;
import parcels.ParcelStrings;

public final class ProfileInfo implements Parcelable {

    /**
     * Reads in writeToParcel order: firstName, lastName, has2FA, avatar, phone, canUnbindPhone,
     * hasPassword. lastName comes through ParcelStrings.readNext, which is given the first name
     * and the parcel. The later reads assume the parcel then stands at the has2FA slot.
     */
    public static final Parcelable.Creator<ProfileInfo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            String firstName = source.readString();
            String lastName = ParcelStrings.readNext(firstName, source);
            // Booleans travel as ints, and any non-zero value reads as true, which matches the 1
            // or 0 that writeToParcel writes.
            boolean has2FA = source.readInt() != 0;
            String avatar = source.readString();
            String phone = source.readString();
            // The constructor accepts a null phone, but a parcel whose phone slot holds null fails
            // here.
            Intrinsics.checkNotNull(phone);
            boolean canUnbindPhone = source.readInt() != 0;
            boolean hasPassword = source.readInt() != 0;
            return new ProfileInfo(firstName, lastName, has2FA, avatar, phone, canUnbindPhone, hasPassword);
        }

        @Override
        public Object[] newArray(int size) {
            return new ProfileInfo[size];
        }
    };
    public final boolean canUnbindPhone;
    public final String fullName;
    public final boolean hasPassword;
    public final String lastName;
    public final String phone;

    public final String avatar;
    public final boolean has2FA;
    public final String firstName;

    public ProfileInfo(String firstName, String lastName, boolean has2FA, String avatar, String phone, boolean canUnbindPhone, boolean hasPassword) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.has2FA = has2FA;
        this.avatar = avatar;
        this.phone = phone;
        this.canUnbindPhone = canUnbindPhone;
        this.hasPassword = hasPassword;
        // String concatenation turns a null part into the text null. First name Ann with last name
        // Lee gives Ann Lee; Ann with a null last name gives Ann null.
        this.fullName = firstName + " " + lastName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileInfo)) {
            return false;
        }
        ProfileInfo profileInfo = (ProfileInfo) obj;
        if (!Intrinsics.areEqual(this.firstName, profileInfo.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, profileInfo.lastName)) {
            return false;
        }
        if (this.has2FA != profileInfo.has2FA) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, profileInfo.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, profileInfo.phone)) {
            return false;
        }
        if (this.canUnbindPhone != profileInfo.canUnbindPhone) {
            return false;
        }
        return this.hasPassword == profileInfo.hasPassword;
    }

    /**
     * Folds the fields in the same order that equals checks them, multiplying by 31 between steps.
     * Booleans add 1 or 0, and a null avatar adds 0. firstName is dereferenced directly, so
     * hashing needs a non-null first name.
     */
    @Override
    public int hashCode() {
        int hashCode = this.firstName.hashCode() * 31;
        hashCode = ViewBindings.accumulate(this.lastName, hashCode, 31);
        hashCode = (hashCode + (this.has2FA ? 1 : 0)) * 31;
        String avatar = this.avatar;
        hashCode = (hashCode + (avatar == null ? 0 : avatar.hashCode())) * 31;
        hashCode = ViewBindings.accumulate(this.phone, hashCode, 31);
        hashCode = (hashCode + (this.canUnbindPhone ? 1 : 0)) * 31;
        return hashCode + (this.hasPassword ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.start("VkAuthProfileInfo(firstName=", this.firstName, ", lastName=", this.lastName, ", has2FA=");
        builder.append(this.has2FA);
        builder.append(", avatar=");
        builder.append(this.avatar);
        builder.append(", phone=");
        builder.append(this.phone);
        builder.append(", canUnbindPhone=");
        builder.append(this.canUnbindPhone);
        builder.append(", hasPassword=");
        return TextJoiner.finish(builder, this.hasPassword, ")");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeInt(this.has2FA ? 1 : 0);
        dest.writeString(this.avatar);
        dest.writeString(this.phone);
        dest.writeInt(this.canUnbindPhone ? 1 : 0);
        dest.writeInt(this.hasPassword ? 1 : 0);
    }
}
