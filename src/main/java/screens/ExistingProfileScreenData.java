package screens;

import android.os.Parcel;
import android.os.Parcelable;

import auth4.ProfileInfo;

/**
 * What the existing-profile screen is opened with (argument "screen_data"): the phone, the profile
 * found for it, whether it signs in without a password, whether the login was saved, and the login
 * to fill in (null: none).
 */
public final class ExistingProfileScreenData implements Parcelable {
    public static final Parcelable.Creator<ExistingProfileScreenData> CREATOR = new Parcelable.Creator<ExistingProfileScreenData>() {
        @Override
        public ExistingProfileScreenData createFromParcel(Parcel source) {
            return new ExistingProfileScreenData(source.readString(),
                    (ProfileInfo) source.readParcelable(ProfileInfo.class.getClassLoader()), source.readInt() != 0,
                    source.readInt() != 0, source.readString());
        }

        @Override
        public ExistingProfileScreenData[] newArray(int size) {
            return new ExistingProfileScreenData[size];
        }
    };

    public final String phoneNumber;
    public final ProfileInfo profile;
    public final boolean passwordless;
    public final boolean savedLogin;
    public final String login;

    public ExistingProfileScreenData(String phoneNumber, ProfileInfo profile, boolean passwordless, boolean savedLogin,
            String login) {
        this.phoneNumber = phoneNumber;
        this.profile = profile;
        this.passwordless = passwordless;
        this.savedLogin = savedLogin;
        this.login = login;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeParcelable(profile, flags);
        dest.writeInt(passwordless ? 1 : 0);
        dest.writeInt(savedLogin ? 1 : 0);
        dest.writeString(login);
    }
}
