/*
 * Makes the tag value Parcelable. Id and then name are written with writeValue, and the private
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TagParcelable extends $AutoValue_TagParcelable {

    public AutoValue_TagParcelable(long id, String name) {
        super(id, name);
    }

    private static final ClassLoader CL = AutoValue_TagParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_TagParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_TagParcelable>() {
        @Override
        public AutoValue_TagParcelable createFromParcel(Parcel in) {
            return new AutoValue_TagParcelable(in);
        }

        @Override
        public AutoValue_TagParcelable[] newArray(int size) {
            return new AutoValue_TagParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getName());
    }

    private AutoValue_TagParcelable(Parcel in) {
        // The (long) cast turns the Object from readValue into a Long and unboxes it, so the first
        // value must be the id written above.
        this(
                (long) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }
}
