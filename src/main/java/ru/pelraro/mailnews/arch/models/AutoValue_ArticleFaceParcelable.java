/*
 * Concrete Parcelable form of ArticleFaceParcelable. writeToParcel writes all ten properties with
 * writeValue in a fixed order. CREATOR calls the private Parcel constructor, which reads them back
 * in that same order and hands them to the public constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_ArticleFaceParcelable extends $AutoValue_ArticleFaceParcelable {

    public static final Parcelable.Creator<AutoValue_ArticleFaceParcelable> CREATOR = new Creator<AutoValue_ArticleFaceParcelable>() {
        @Override
        public AutoValue_ArticleFaceParcelable createFromParcel(Parcel in) {
            return new AutoValue_ArticleFaceParcelable(in);
        }

        @Override
        public AutoValue_ArticleFaceParcelable[] newArray(int size) {
            return new AutoValue_ArticleFaceParcelable[size];
        }
    };

    private static final ClassLoader CL = AutoValue_ArticleFaceParcelable.class.getClassLoader();

    public AutoValue_ArticleFaceParcelable(
            long id,
            ArticleTypeParcelable type,
            String title,
            String preview,
            Long date,
            String image,
            String url,
            String rubricName,
            boolean haveServiceBanner,
            boolean haveAd) {
        super(id, type, title, preview, date, image, url, rubricName, haveServiceBanner, haveAd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes the id and the two flags. The nullable fields are written as well, and
        // writeValue records a null marker for them, so they read back as null.
        dest.writeValue(getId());
        dest.writeValue(getType());
        dest.writeValue(getTitle());
        dest.writeValue(getPreview());
        dest.writeValue(getDate());
        dest.writeValue(getImage());
        dest.writeValue(getUrl());
        dest.writeValue(getRubricName());
        dest.writeValue(getHaveServiceBanner());
        dest.writeValue(getHaveAd());
    }

    /**
     * The order must match writeToParcel exactly. The Long and Boolean values are unboxed into the
     * long and boolean parameters, and the nested type object is resolved through CL.
     */
    private AutoValue_ArticleFaceParcelable(Parcel in) {
        this(
                (Long) in.readValue(CL),
                (ArticleTypeParcelable) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }
}
