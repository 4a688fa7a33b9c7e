/*
 * Makes the Appwidget value, a hot-news list plus a main-category list, travel through an Android
 * Parcel. The public constructor forwards both lists to the superclass. writeToParcel writes them
 * with Parcel.writeValue, and the private Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Appwidget extends $AutoValue_Appwidget {
    /**
     * Class loader passed to readValue so it can resolve types from this package when rebuilding
     * list elements.
     */
    private final static ClassLoader CL = AutoValue_Appwidget.class.getClassLoader();

    public AutoValue_Appwidget(List<News> hotNews, List<AppwidgetRubric> categoriesMain) {
        super(hotNews, categoriesMain);
    }

    public static final Parcelable.Creator<AutoValue_Appwidget> CREATOR = new Parcelable.Creator<AutoValue_Appwidget>() {
        @Override
        public AutoValue_Appwidget createFromParcel(Parcel in) {
            return new AutoValue_Appwidget(in);
        }

        @Override
        public AutoValue_Appwidget[] newArray(int size) {
            return new AutoValue_Appwidget[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getHotNews());
        dest.writeValue(getCategoriesMain());
    }

    private AutoValue_Appwidget(Parcel in) {
        this(
            (java.util.List<ru.pelraro.contentapps.engine.beans.appwidget.News>) in.readValue(CL),
            (java.util.List<ru.pelraro.contentapps.engine.beans.appwidget.AppwidgetRubric>) in.readValue(CL));
    }
}
