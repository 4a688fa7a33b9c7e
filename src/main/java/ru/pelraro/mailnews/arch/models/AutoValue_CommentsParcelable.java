/*
 * Concrete Parcelable form of CommentsParcelable: one comment's author, url, quote, text, date,
 * avatar, id and answer count, plus its parent's author, avatar and id. writeToParcel and the
 * private Parcel constructor form a pair of eleven writes and eleven reads, matched by position.
 * CREATOR is the entry point Android uses to rebuild an instance.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_CommentsParcelable extends $AutoValue_CommentsParcelable {

    public static final Parcelable.Creator<AutoValue_CommentsParcelable> CREATOR = new Creator<AutoValue_CommentsParcelable>() {
        @Override
        public AutoValue_CommentsParcelable createFromParcel(Parcel in) {
            return new AutoValue_CommentsParcelable(in);
        }

        @Override
        public AutoValue_CommentsParcelable[] newArray(int size) {
            return new AutoValue_CommentsParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_CommentsParcelable.class.getClassLoader();

    public AutoValue_CommentsParcelable(
            String author,
            String url,
            String quote,
            String parentAuthor,
            String parentAvatar,
            Long id,
            Long parentId,
            Integer answersCount,
            String text,
            Long date,
            String avatar) {
        super(author, url, quote, parentAuthor, parentAvatar, id, parentId, answersCount, text, date, avatar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getAuthor());
        dest.writeValue(getUrl());
        dest.writeValue(getQuote());
        dest.writeValue(getParentAuthor());
        dest.writeValue(getParentAvatar());
        dest.writeValue(getId());
        dest.writeValue(getParentId());
        dest.writeValue(getAnswersCount());
        dest.writeValue(getText());
        dest.writeValue(getDate());
        dest.writeValue(getAvatar());
    }

    /**
     * Seven of these reads are Strings, so a shifted order among them raises no cast error; it
     * would instead put, for example, the quote into the url slot. Keep this list aligned with
     * writeToParcel and with the constructor parameters.
     */
    private AutoValue_CommentsParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL));
    }
}
