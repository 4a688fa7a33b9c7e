/*
 * Makes a network settings object transferable through an Android Parcel. It holds application,
 * platform, an InnerSetting, token, account and an int status. writeToParcel writes the six values
 * with writeValue in declaration order. The private Parcel constructor, reached from CREATOR,
 * reads them in that order and forwards them to the public constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.mailnews.arch.models.InnerSetting;

final class AutoValue_NetworkSettingsParcelable extends $AutoValue_NetworkSettingsParcelable {

    /**
     * status is the only primitive here; every other parameter is an object and may be null.
     */
    public AutoValue_NetworkSettingsParcelable(
            String application,
            String platform,
            InnerSetting settings,
            String token,
            String account,
            int status) {
        super(application,
                platform,
                settings,
                token,
                account,
                status);
    }

    public static final Parcelable.Creator<AutoValue_NetworkSettingsParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_NetworkSettingsParcelable>() {
        @Override
        public AutoValue_NetworkSettingsParcelable createFromParcel(Parcel in) {
            return new AutoValue_NetworkSettingsParcelable(in);
        }

        @Override
        public AutoValue_NetworkSettingsParcelable[] newArray(int size) {
            return new AutoValue_NetworkSettingsParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(application());
        dest.writeValue(platform());
        // The InnerSetting goes through writeValue, so it must be a type Parcel can write, such as
        // a Parcelable or Serializable.
        dest.writeValue(settings());
        dest.writeValue(token());
        dest.writeValue(account());
        // The int status is boxed to an Integer for writeValue.
        dest.writeValue(status());
    }

    private static final ClassLoader CL = AutoValue_NetworkSettingsParcelable.class.getClassLoader();

    private AutoValue_NetworkSettingsParcelable(Parcel in) {
        // The last value is cast from the Integer that readValue returns and unboxed to int.
        // Status was a primitive when written, so a matching parcel always holds a non-null value
        // at that position.
        this((String) in.readValue(CL),
                (String) in.readValue(CL),
                (InnerSetting) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (int) in.readValue(CL));
    }
}
