/*
 * Holds a partner news item as four immutable strings. CREATOR rebuilds an instance by reading
 * those strings back in the constructor's argument order, so createFromParcel and writeToParcel
 * must stay in step. Swapping two lines on either side would put values into the wrong fields
 * without any error.
 */
package ru.pelraro.contentapps.engine.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value class of PartnerNews (what AutoValue generates for it, written out), in its Parcel form: fields
 * travel in the order date, image, title, url; nulls come back as null.
 */
final class AutoValue_PartnerNews extends PartnerNews {

    public static final Parcelable.Creator<AutoValue_PartnerNews> CREATOR
            = new Parcelable.Creator<AutoValue_PartnerNews>() {
        @Override
        public AutoValue_PartnerNews createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the four reads fill date, image,
            // title and url in that order.
            return new AutoValue_PartnerNews(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_PartnerNews[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new AutoValue_PartnerNews[size];
        }
    };

    private final String date;
    private final String image;
    private final String title;
    private final String url;

    AutoValue_PartnerNews(String date, String image, String title, String url) {
        this.date = date;
        this.image = image;
        this.title = title;
        this.url = url;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this write order, or a field added on one side only, must be matched in
        // createFromParcel.
        dest.writeString(date);
        dest.writeString(image);
        dest.writeString(title);
        dest.writeString(url);
    }
}
