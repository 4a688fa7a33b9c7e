/*
 * Concrete Parcelable form of ArticleTypeParcelable, also used directly to create the TEXT, VIDEO
 * and PHOTO constants. The single int code is the whole parcel payload.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_ArticleTypeParcelable extends $AutoValue_ArticleTypeParcelable {

    public static final Parcelable.Creator<AutoValue_ArticleTypeParcelable> CREATOR = new Creator<AutoValue_ArticleTypeParcelable>() {
        @Override
        public AutoValue_ArticleTypeParcelable createFromParcel(Parcel in) {
            return new AutoValue_ArticleTypeParcelable(in);
        }

        @Override
        public AutoValue_ArticleTypeParcelable[] newArray(int size) {
            return new AutoValue_ArticleTypeParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_ArticleTypeParcelable.class.getClassLoader();

    public AutoValue_ArticleTypeParcelable(
            int type) {
        super(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the int to an Integer. The Parcel constructor casts it back to Integer
        // and unboxes it: VIDEO writes 1 and reads back as a new instance holding 1.
        dest.writeValue(getType());
    }

    private AutoValue_ArticleTypeParcelable(Parcel in) {
        this(
                (Integer) in.readValue(CL));
    }
}
