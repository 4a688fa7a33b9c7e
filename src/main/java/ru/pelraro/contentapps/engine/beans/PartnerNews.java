/*
 * Abstract Parcelable value holding a date, image, title and url as strings; newInstance is the
 * way to create one and returns the AutoValue_PartnerNews implementation.
 */
package ru.pelraro.contentapps.engine.beans;

import android.os.Parcelable;

public abstract class PartnerNews implements Parcelable {

    public static PartnerNews newInstance(String date, String image, String title, String url) {
        return new AutoValue_PartnerNews(date, image, title, url);
    }

    public abstract String getDate();

    public abstract String getImage();

    public abstract String getTitle();

    public abstract String getUrl();
}
