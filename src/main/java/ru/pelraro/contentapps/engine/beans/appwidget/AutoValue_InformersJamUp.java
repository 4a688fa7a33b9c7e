/*
 * Makes a JamUp informer value Parcelable by writing its nine fields to a Parcel and reading them
 * back: four strings, then cityId, timestamp and trend, then image and grade. The write order, the
 * read order and the constructor parameter order must all stay aligned.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InformersJamUp extends $AutoValue_InformersJamUp {
    private final static ClassLoader CL = AutoValue_InformersJamUp.class.getClassLoader();

    public AutoValue_InformersJamUp(String comment, String city, String color, String url, int cityId, long timestamp, int trend, String image, int grade) {
        super(comment, city, color, url, cityId, timestamp, trend, image, grade);
    }

    public static final Parcelable.Creator<AutoValue_InformersJamUp> CREATOR = new Parcelable.Creator<AutoValue_InformersJamUp>() {
        @Override
        public AutoValue_InformersJamUp createFromParcel(Parcel in) {
            return new AutoValue_InformersJamUp(in);
        }

        @Override
        public AutoValue_InformersJamUp[] newArray(int size) {
            return new AutoValue_InformersJamUp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getComment());
        dest.writeValue(getCity());
        dest.writeValue(getColor());
        dest.writeValue(getUrl());
        dest.writeValue(getCityId());
        // timestamp is boxed to a Long and must be read back with a (long) cast, while the int
        // fields around it box to Integer and need (int).
        dest.writeValue(getTimestamp());
        dest.writeValue(getTrend());
        dest.writeValue(getImage());
        dest.writeValue(getGrade());
    }

    private AutoValue_InformersJamUp(Parcel in) {
        // Reads entries strictly in write order, so one missing or extra entry shifts every later
        // cast.
        this(
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (int) in.readValue(CL),
            (long) in.readValue(CL),
            (int) in.readValue(CL),
            (java.lang.String) in.readValue(CL),
            (int) in.readValue(CL));
    }
}
