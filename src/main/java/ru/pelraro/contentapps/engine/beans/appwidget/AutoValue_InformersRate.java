/*
 * Makes a rate group Parcelable; the group holds three lists of InformersCurrency named extra,
 * main and secondary. writeToParcel writes them in that order, and the private constructor reads
 * them back in the same order. Because all three lists share one type, swapping two writes would
 * silently swap the lists instead of failing a cast.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_InformersRate extends $AutoValue_InformersRate {
    private final static ClassLoader CL = AutoValue_InformersRate.class.getClassLoader();

    public AutoValue_InformersRate(List<InformersCurrency> extra, List<InformersCurrency> main, List<InformersCurrency> secondary) {
        super(extra, main, secondary);
    }

    public static final Parcelable.Creator<AutoValue_InformersRate> CREATOR = new Parcelable.Creator<AutoValue_InformersRate>() {
        @Override
        public AutoValue_InformersRate createFromParcel(Parcel in) {
            return new AutoValue_InformersRate(in);
        }

        @Override
        public AutoValue_InformersRate[] newArray(int size) {
            return new AutoValue_InformersRate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null entry and comes back as null, while an empty list comes
        // back as a new empty list.
        dest.writeValue(getExtra());
        dest.writeValue(getMain());
        dest.writeValue(getSecondary());
    }

    private AutoValue_InformersRate(Parcel in) {
        this(
            (java.util.List<ru.pelraro.contentapps.engine.beans.appwidget.InformersCurrency>) in.readValue(CL),
            (java.util.List<ru.pelraro.contentapps.engine.beans.appwidget.InformersCurrency>) in.readValue(CL),
            (java.util.List<ru.pelraro.contentapps.engine.beans.appwidget.InformersCurrency>) in.readValue(CL));
    }
}
