/*
 * Parcels the result of posting a comment: a primitive long comment id followed by a nullable
 * Integer code. The Parcel constructor reads both slots in the order writeToParcel wrote them. It
 * then hands them to the public constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PostCommentResultParcelable extends $AutoValue_PostCommentResultParcelable {

    public static final Parcelable.Creator<AutoValue_PostCommentResultParcelable> CREATOR = new Parcelable.Creator<AutoValue_PostCommentResultParcelable>() {

        @Override
        public AutoValue_PostCommentResultParcelable createFromParcel(Parcel in) {
            return new AutoValue_PostCommentResultParcelable(in);
        }

        @Override
        public AutoValue_PostCommentResultParcelable[] newArray(int size) {
            return new AutoValue_PostCommentResultParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_PostCommentResultParcelable.class.getClassLoader();

    /**
     * commentId is a primitive and must be a number, while code is boxed and may be null.
     */
    public AutoValue_PostCommentResultParcelable(
            final long commentId,
            final Integer code) {
        super(
                commentId,
                code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long is boxed to Long before writeValue tags it.
        dest.writeValue(getCommentId());
        dest.writeValue(getCode());
    }

    /**
     * The first slot is unboxed into the long commentId, so a null there would throw
     * NullPointerException. The Integer code is passed through unchanged, null included.
     */
    private AutoValue_PostCommentResultParcelable(Parcel in) {
        this(
                (Long) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

}
