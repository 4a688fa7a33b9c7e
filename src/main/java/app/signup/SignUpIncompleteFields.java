/*
 * Holds partial sign-up profile data: a birthday, avatar URL, first and last name, and gender. It
 * can be built from JSON or read back from a Parcel2. fromJson maps JSON fields to these values,
 * with null or defaults standing in for missing data. writeToParcel and CREATOR use the same fixed
 * field order. Gender travels as its numeric code in JSON but as its label in the parcel.
 */
package app.signup;

import java.io.IOException;

import org.json.JSONObject;

import app.dispatch.StringBuilderAppender;
import serialize.Parcel2;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpIncompleteFields extends Parcel2.Parcelable2 {

    public static final Parcel2.ParcelableCreator<SignUpIncompleteFields> CREATOR = new Parcel2.ParcelableCreator<SignUpIncompleteFields>() {

        @Override
        public SignUpIncompleteFields create(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // The fields are read in writeToParcel's order. An unknown or null gender label
            // becomes UNDEFINED through fromLabel.
            return new SignUpIncompleteFields((SignUpBirthday) s.readParcelable(SignUpBirthday.class.getClassLoader()),
                                              s.readString(), s.readString(), s.readString(),
                                              Gender.Companion.fromLabel(s.readString()));
        }

        @Override
        public SignUpIncompleteFields[] newArray(int i) {
            return new SignUpIncompleteFields[i];
        }
    };

    public final SignUpBirthday birthday;
    public final String avatarUrl;
    public final String firstName;
    public final String lastName;
    public final Gender gender;

    /**
     * A null object gives null birthday and strings and an UNDEFINED gender. With an object,
     * org.json's optString returns an empty string for an absent key, not null. For example,
     * {"birthday":{"day":5},"gender":1} gives birthday(5, null, null), FEMALE, and empty name and
     * avatar strings.
     */
    public static final SignUpIncompleteFields fromJson(JSONObject object) {
        JSONObject birthdayJson;
        SignUpBirthday birthday;
        // birthdayJson is assigned inside the condition; a missing or non-object "birthday" leaves
        // birthday null rather than all-null components.
        if (object == null || (birthdayJson = object.optJSONObject("birthday")) == null) {
            birthday = null;
        } else {
            // -1 marks a missing birthday component
            Integer day = birthdayJson.optInt("day", -1);
            if (day.intValue() == -1) {
                day = null;
            }
            Integer month = birthdayJson.optInt("month", -1);
            if (month.intValue() == -1) {
                month = null;
            }
            Integer year = birthdayJson.optInt("year", -1);
            if (year.intValue() == -1) {
                year = null;
            }
            birthday = new SignUpBirthday(day, month, year);
        }
        String avatarUrl = object != null ? object.optString("avatar") : null;
        String firstName = object != null ? object.optString("name") : null;
        String lastName = object != null ? object.optString("last_name") : null;
        // An absent gender defaults to 0, which fromCode turns into UNDEFINED, as it does any
        // unmatched code.
        Integer genderCode = object != null ? Integer.valueOf(object.optInt("gender", 0)) : null;
        return new SignUpIncompleteFields(birthday, avatarUrl, firstName, lastName,
                                          Gender.Companion.fromCode(genderCode));
    }

    /**
     * gender must be non-null; the other fields may be null.
     */
    public SignUpIncompleteFields(SignUpBirthday birthday, String avatarUrl,
                                  String firstName, String lastName, Gender gender) {
        super();
        Intrinsics.checkNotNullParameter(gender, "gender");
        this.birthday = birthday;
        this.avatarUrl = avatarUrl;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeParcelable(this.birthday);
        s.writeString(this.avatarUrl);
        s.writeString(this.firstName);
        s.writeString(this.lastName);
        // Writes the label rather than the code, because CREATOR decodes gender with fromLabel.
        s.writeString(this.gender.getLabel());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignUpIncompleteFields)) {
            return false;
        }
        SignUpIncompleteFields that = (SignUpIncompleteFields) object;
        if (!Intrinsics.areEqual(this.birthday, that.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, that.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (this.gender != that.gender) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SignUpBirthday signUpBirthday = this.birthday;
        int result = (signUpBirthday == null ? 0 : signUpBirthday.hashCode()) * 31;
        String avatarUrl = this.avatarUrl;
        int result2 = (result + (avatarUrl == null ? 0 : avatarUrl.hashCode())) * 31;
        String firstName = this.firstName;
        int result3 = (result2 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int result4 = (result3 + (lastName != null ? lastName.hashCode() : 0)) * 31;
        // Enum hashCode is identity-based, so this hash is consistent only within one process run.
        return this.gender.hashCode() + result4;
    }

    @Override
    public String toString() {
        SignUpBirthday signUpBirthday = this.birthday;
        String avatarUrl = this.avatarUrl;
        String firstName = this.firstName;
        String lastName = this.lastName;
        Gender gender = this.gender;
        StringBuilder sb = new StringBuilder();
        sb.append("SignUpIncompleteFieldsModel(birthday=").append(signUpBirthday).append(", avatarUrl=").append(avatarUrl);
        sb.append(", firstName=");
        StringBuilderAppender.appendAll(sb, firstName, ", lastName=", lastName, ", gender=");
        return sb.append(gender).append(")").toString();
    }
}
