/*
 * Carries one string named json across a Parcel as a Parcelable value. The constructor stores it
 * through the superclass, writeToParcel writes it as a single value entry, and CREATOR rebuilds
 * the object from that entry.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InformerContainer extends $AutoValue_InformerContainer {
    private final static ClassLoader CL = AutoValue_InformerContainer.class.getClassLoader();

    public AutoValue_InformerContainer(String json) {
        super(json);
    }

    public static final Parcelable.Creator<AutoValue_InformerContainer> CREATOR = new Parcelable.Creator<AutoValue_InformerContainer>() {
        @Override
        public AutoValue_InformerContainer createFromParcel(Parcel in) {
            return new AutoValue_InformerContainer(in);
        }

        @Override
        public AutoValue_InformerContainer[] newArray(int size) {
            return new AutoValue_InformerContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string is passed whole; nothing here parses or checks it.
        dest.writeValue(getJson());
    }

    private AutoValue_InformerContainer(Parcel in) {
        this(
            (java.lang.String) in.readValue(CL));
    }
}
