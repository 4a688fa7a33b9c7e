/*
 * Makes an article partner block Parcelable. writeToParcel writes its news list, name and counter
 * as generic values. CREATOR rebuilds an instance through the private Parcel constructor, which
 * reads the three values back in the same order.
 */
package ru.pelraro.contentapps.engine.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ru.pelraro.mailnews.arch.models.PartnerNews;

final class AutoValue_ArticlePartner extends $AutoValue_ArticlePartner {


    public static final Parcelable.Creator<AutoValue_ArticlePartner> CREATOR
            = new Parcelable.Creator<AutoValue_ArticlePartner>() {
        @Override
        public AutoValue_ArticlePartner createFromParcel(Parcel in) {
            return new AutoValue_ArticlePartner(in);
        }

        @Override
        public AutoValue_ArticlePartner[] newArray(int size) {
            return new AutoValue_ArticlePartner[size];
        }
    };
    /**
     * This loader is passed to every readValue call, so any Parcelable values in the stream, such
     * as list elements, can be instantiated.
     */
    private static final ClassLoader CL = AutoValue_ArticlePartner.class.getClassLoader();

    public AutoValue_ArticlePartner(
            List<PartnerNews> news,
            String name, String counter) {
        super(news, name, counter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor; reordering either side
        // would hand each value to the wrong field or fail the casts.
        dest.writeValue(getNews());
        dest.writeValue(getName());
        dest.writeValue(getCounter());
    }


    private AutoValue_ArticlePartner(Parcel in) {
        // Each readValue result is cast to the type expected at that position, so the stream must
        // come from writeToParcel of this class.
        this(
                (List<PartnerNews>) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }
}
