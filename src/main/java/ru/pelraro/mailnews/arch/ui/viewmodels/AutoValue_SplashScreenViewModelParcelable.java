package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of the splash-screen view model: a nested content object and a Long.
 * writeToParcel writes getContentObject() and then getDisplayTime(). The private Parcel
 * constructor reads them back in that order into the public constructor's contentObject and id
 * parameters. CREATOR routes through readInstance.
 */
final class AutoValue_SplashScreenViewModelParcelable extends $AutoValue_SplashScreenViewModelParcelable {

    /**
     * Lets readValue find the nested content object's class and its CREATOR.
     */
    private static final ClassLoader classLoader =
        AutoValue_SplashScreenViewModelParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_SplashScreenViewModelParcelable> CREATOR =
        new Parcelable.Creator<AutoValue_SplashScreenViewModelParcelable>() {
            @Override
            public AutoValue_SplashScreenViewModelParcelable createFromParcel(Parcel in) {
                return readInstance(in);
            }

            @Override
            public AutoValue_SplashScreenViewModelParcelable[] newArray(int size) {
                return newArrayInstance(size);
            }
        };

    public AutoValue_SplashScreenViewModelParcelable(final ContentObjectViewModelParcelable contentObject, final Long id) {
        super(contentObject, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The nested object is itself Parcelable, so writeValue stores its class name followed by
        // its own writeToParcel output.
        out.writeValue(getContentObject());
        // This second slot is what the Parcel constructor passes as the constructor argument named
        // id.
        out.writeValue(getDisplayTime());
    }

    private AutoValue_SplashScreenViewModelParcelable(Parcel in) {
        this(
            (ContentObjectViewModelParcelable) in.readValue(classLoader),
            (Long) in.readValue(classLoader));
    }

    static AutoValue_SplashScreenViewModelParcelable readInstance(Parcel in) {
        return new AutoValue_SplashScreenViewModelParcelable(in);
    }

    static AutoValue_SplashScreenViewModelParcelable[] newArrayInstance(int size) {
        return new AutoValue_SplashScreenViewModelParcelable[size];
    }

}
