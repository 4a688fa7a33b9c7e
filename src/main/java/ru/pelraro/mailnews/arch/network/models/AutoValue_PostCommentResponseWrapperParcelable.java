/*
 * Carries a comment-posting response, holding one PostCommentResultParcelable, through an Android
 * Parcel. writeToParcel writes that result with writeValue, and the private Parcel constructor,
 * called from CREATOR, reads it back and passes it to the public constructor.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.mailnews.arch.models.PostCommentResultParcelable;

final class AutoValue_PostCommentResponseWrapperParcelable extends $AutoValue_PostCommentResponseWrapperParcelable {

    public AutoValue_PostCommentResponseWrapperParcelable(PostCommentResultParcelable result) {
        super(result);
    }

    public static final Parcelable.Creator<AutoValue_PostCommentResponseWrapperParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_PostCommentResponseWrapperParcelable>() {
        @Override
        public AutoValue_PostCommentResponseWrapperParcelable createFromParcel(Parcel in) {
            return new AutoValue_PostCommentResponseWrapperParcelable(in);
        }

        @Override
        public AutoValue_PostCommentResponseWrapperParcelable[] newArray(int size) {
            return new AutoValue_PostCommentResponseWrapperParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The result is written through writeValue, so Parcel needs it to be a type it can write,
        // such as a Parcelable.
        dest.writeValue(getResult());
    }

    private static final ClassLoader CL = AutoValue_PostCommentResponseWrapperParcelable.class.getClassLoader();

    private AutoValue_PostCommentResponseWrapperParcelable(Parcel in) {
        // The class loader lets readValue locate the result's class. A result that was null is
        // returned as null.
        this((PostCommentResultParcelable) in.readValue(CL));
    }
}
