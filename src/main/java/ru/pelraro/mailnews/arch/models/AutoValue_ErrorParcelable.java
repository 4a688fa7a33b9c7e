/*
 * Concrete Parcelable form of ErrorParcelable, an error message with its Integer code.
 * writeToParcel writes the message and then the code, and CREATOR's private Parcel constructor
 * reads them in the same order.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_ErrorParcelable extends $AutoValue_ErrorParcelable {

    public static final Parcelable.Creator<AutoValue_ErrorParcelable> CREATOR = new Creator<AutoValue_ErrorParcelable>() {
        @Override
        public AutoValue_ErrorParcelable createFromParcel(Parcel in) {
            return new AutoValue_ErrorParcelable(in);
        }

        @Override
        public AutoValue_ErrorParcelable[] newArray(int size) {
            return new AutoValue_ErrorParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_ErrorParcelable.class.getClassLoader();

    public AutoValue_ErrorParcelable(
            String message,
            Integer code) {
        super(message, code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getMessage());
        dest.writeValue(getCode());
    }

    /**
     * The casts follow the write order, a String first and then an Integer; reversing either side
     * makes the first cast fail with a ClassCastException.
     */
    private AutoValue_ErrorParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (Integer) in.readValue(CL));
    }
}
