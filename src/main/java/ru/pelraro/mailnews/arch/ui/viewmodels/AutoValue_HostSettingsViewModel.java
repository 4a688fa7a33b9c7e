package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a single Boolean enabled flag. writeToParcel writes isEnabled() with
 * writeValue, and the private Parcel constructor reads it back as a Boolean. CREATOR builds
 * instances through readInstance and arrays through newArrayInstance. Since the flag is boxed,
 * null is kept through the round trip.
 */
final class AutoValue_HostSettingsViewModel extends $AutoValue_HostSettingsViewModel {

    private static final ClassLoader classLoader =
        AutoValue_HostSettingsViewModel.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_HostSettingsViewModel> CREATOR =
        new Parcelable.Creator<AutoValue_HostSettingsViewModel>() {
            @Override
            public AutoValue_HostSettingsViewModel createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_HostSettingsViewModel[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_HostSettingsViewModel(final Boolean enabled) {
        super(enabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The only value written; the private constructor reads exactly one value back.
        out.writeValue(isEnabled());
    }

    private AutoValue_HostSettingsViewModel(Parcel in) {
        this(
            (Boolean) in.readValue(classLoader));
    }

    static AutoValue_HostSettingsViewModel readInstance(Parcel in) {
        return new AutoValue_HostSettingsViewModel(in);
    }

    static AutoValue_HostSettingsViewModel[] newArrayInstance(int size) {
        return new AutoValue_HostSettingsViewModel[size];
    }

}
