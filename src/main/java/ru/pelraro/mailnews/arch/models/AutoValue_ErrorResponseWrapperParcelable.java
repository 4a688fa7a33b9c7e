/*
 * Concrete Parcelable form of ErrorResponseWrapperParcelable, which carries a single
 * ErrorParcelable; parceling the wrapper parcels the nested error as well.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_ErrorResponseWrapperParcelable extends $AutoValue_ErrorResponseWrapperParcelable {

    public static final Parcelable.Creator<AutoValue_ErrorResponseWrapperParcelable> CREATOR = new Creator<AutoValue_ErrorResponseWrapperParcelable>() {
        @Override
        public AutoValue_ErrorResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_ErrorResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_ErrorResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_ErrorResponseWrapperParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_ErrorResponseWrapperParcelable.class.getClassLoader();

    public AutoValue_ErrorResponseWrapperParcelable(
            ErrorParcelable error) {
        super(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue receives a Parcelable here, so it writes the nested object's class name and
        // then calls that object's own writeToParcel.
        dest.writeValue(getError());
    }

    /**
     * CL lets readValue load the nested error's class and rebuild it through that class's CREATOR.
     */
    private AutoValue_ErrorResponseWrapperParcelable(Parcel in) {
        this(
                (ErrorParcelable) in.readValue(CL));
    }
}
