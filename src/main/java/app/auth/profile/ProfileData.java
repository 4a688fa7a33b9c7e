/*
 * An immutable value holding a sign-up profile: first and last name, birthday, gender and an
 * optional avatar Uri. equals compares all five fields, gender by reference and the rest through
 * Intrinsics.areEqual. hashCode folds the fields with multiplier 31, so instances with equal
 * fields hash equally. copy builds a new instance field by field, taking each value from an
 * existing instance or from its own argument.
 */
package app.auth.profile;

import android.net.Uri;

import java.util.Objects;

import app.signup.Gender;

import kotlin.jvm.internal.Intrinsics;

import hash.HashUtils;

import text.StringBuilderFactory;

public final class ProfileData
{
    /**
     * UNSET is null, so it can be compared against but reading a field through it throws
     * NullPointerException.
     */
    public static final ProfileData UNSET = null;
    public static final ProfileData EMPTY = new ProfileData("", "", Birthday.EMPTY, Gender.UNDEFINED, null);

    public final String     firstName;
    public final String     lastName;
    public final Birthday   birthday;
    public final Gender     gender;
    public final Uri        avatarUri;


    public ProfileData(final String firstName, final String lastName, final Birthday birthday, final Gender gender, final Uri avatarUri)
    {
        super();

        // Only gender is null-checked here. copy checks the names, birthday and gender before it
        // calls this constructor.
        Intrinsics.checkNotNullParameter(gender, "gender");

        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.gender = gender;
        this.avatarUri = avatarUri;
    }

    @Override
    public boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ProfileData))
        {
            return false;
        }
        final ProfileData otherData = (ProfileData) other;
        if (!Intrinsics.areEqual(firstName, otherData.firstName))
        {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, otherData.lastName))
        {
            return false;
        }
        if (!Intrinsics.areEqual(birthday, otherData.birthday))
        {
            return false;
        }
        if (gender != otherData.gender)
        {
            return false;
        }
        if (!Intrinsics.areEqual(avatarUri, otherData.avatarUri))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // firstName and birthday are dereferenced directly, so both must be non-null. Only
        // avatarUri has null mapped to 0.
        int result = firstName.hashCode() * 31;
        result = HashUtils.combine(lastName, result, 31);
        result = (birthday.hashCode() + result) * 31;
        result = (gender.hashCode() + result) * 31;
        return result + (avatarUri == null ? 0 : avatarUri.hashCode());
    }

    @Override
    public String toString()
    {
        return StringBuilderFactory.create("ProfileData(firstName=", firstName, ", lastName=", lastName, ", birthday=").append(birthday).append(", gender=")
                .append(gender).append(", avatarUri=").append(avatarUri).append(")").toString();
    }

    // Each set bit in mask takes that field from data instead of the given argument.
    public static ProfileData copy(ProfileData data, String firstName, String lastName, Birthday birthday, Gender gender, Uri avatarUri, int mask)
    {
        String newFirstName = firstName;
        // For example, mask 5 (binary 101) takes firstName and birthday from data, and lastName,
        // gender and avatarUri from the arguments.
        if ((mask & 1) != 0)
        {
            newFirstName = data.firstName;
        }

        String newLastName = lastName;
        if ((mask & 2) != 0)
        {
            newLastName = data.lastName;
        }

        Birthday newBirthday = birthday;
        if ((mask & 4) != 0)
        {
            newBirthday = data.birthday;
        }

        Gender newGender = gender;
        if ((mask & 8) != 0)
        {
            newGender = data.gender;
        }

        Uri newAvatarUri = avatarUri;
        if ((mask & 16) != 0)
        {
            newAvatarUri = data.avatarUri;
        }

        // With any bit set, a null data has already failed on the field read above. With mask 0,
        // it fails here.
        Objects.requireNonNull(data);
        // The chosen values are checked, not the raw arguments, so an argument may be null when
        // its bit is set.
        Intrinsics.checkNotNullParameter(newFirstName, "firstName");
        Intrinsics.checkNotNullParameter(newLastName, "lastName");
        Intrinsics.checkNotNullParameter(newBirthday, "birthday");
        Intrinsics.checkNotNullParameter(newGender, "gender");
        return new ProfileData(newFirstName, newLastName, newBirthday, newGender, newAvatarUri);
    }
}
