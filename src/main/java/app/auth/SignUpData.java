/*
 * Immutable value of optional sign-up details (phone, gender, birthday, avatar URI) that travels
 * through Parcel2. CREATOR rebuilds an instance by reading fields in the same order writeToParcel
 * writes them: phone, gender label, birthday, avatar URI. equals and hashCode both cover all four
 * fields, so two instances with the same details compare equal.
 */
package app.auth;

import android.net.Uri;

import app.auth.profile.Birthday;
import app.font.Intrinsics;
import serialize.Parcel2;
import app.signup.Gender;

import java.io.IOException;
import java.util.Locale;

public final class SignUpData extends Parcel2.Parcelable2 {
    /**
     * The reads below must stay in the same order as the writes in writeToParcel, or fields are
     * read into the wrong slots.
     */
    public static final Parcel2.ParcelableCreator<SignUpData> CREATOR = new Parcel2.ParcelableCreator() {
        @Override
        public SignUpData createFromParcel(Parcel2 source) {
            Intrinsics.checkNotNullParameter(source, "s");
            String phone = source.readString();
            String gender = source.readString();
            // Gender falls back to UNDEFINED both when no string was stored and when the stored
            // string names no constant.
            Gender g = Gender.UNDEFINED;
            if (gender != null) {
                Gender parsed = null;
                try {
                    // The label is uppercased with Locale.US so that case rules of the device
                    // locale cannot change the constant name being looked up.
                    parsed = Gender.valueOf(gender.toUpperCase(Locale.US));
                } catch (IllegalArgumentException exception) {
                }
                if (parsed != null) {
                    g = parsed;
                }
            }
            Birthday birthday = (Birthday) source.readParcelable(Birthday.class.getClassLoader());
            Uri uri = (Uri) source.readParcelable(Uri.class.getClassLoader());
            return new SignUpData(phone, g, birthday, uri);
        }

        @Override
        public SignUpData[] newArray(int size) {
            return new SignUpData[size];
        }
    };

    public final Uri avatarUri;
    public final Birthday birthday;
    public final Gender gender;
    public final String phone;

    /**
     * Only gender must be non-null; phone, birthday and avatar URI may each be null.
     */
    public SignUpData(String suggestedPhone, Gender gender, Birthday birthday, Uri uri) {
        super();
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.phone = suggestedPhone;
        this.gender = gender;
        this.birthday = birthday;
        this.avatarUri = uri;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.phone);
        // Gender is written as its label and read back by uppercasing it and looking it up by
        // constant name.
        s.writeString(this.gender.getLabel());
        s.writeParcelable(this.birthday);
        s.writeParcelable(this.avatarUri);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpData)) {
            return false;
        }
        SignUpData signUpData = (SignUpData) other;
        if (!Intrinsics.areEqual(this.phone, signUpData.phone)) {
            return false;
        }
        if (this.gender != signUpData.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, signUpData.birthday)) {
            return false;
        }
        return Intrinsics.areEqual(this.avatarUri, signUpData.avatarUri);
    }

    @Override
    public int hashCode() {
        // Null fields add 0 and each step multiplies by 31. Example: with phone, birthday and
        // avatar all null, the result is gender.hashCode() * 31 * 31, that is gender.hashCode() *
        // 961.
        int result = this.phone == null ? 0 : this.phone.hashCode();
        result = result * 31 + this.gender.hashCode();
        result = result * 31 + (this.birthday == null ? 0 : this.birthday.hashCode());
        result = result * 31 + (this.avatarUri == null ? 0 : this.avatarUri.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("SignUpData(phone=").append(this.phone)
                .append(", gender=").append(this.gender)
                .append(", birthday=").append(this.birthday)
                .append(", avatarUri=").append(this.avatarUri)
                .append(')').toString();
    }
}
