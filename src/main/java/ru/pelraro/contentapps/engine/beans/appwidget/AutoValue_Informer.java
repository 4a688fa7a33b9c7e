/*
 * Wraps a single InformersEntity as a Parcelable value. The entity is written as one writeValue
 * entry and read back with this class's loader, so its type must be one that Parcel.writeValue can
 * store.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Informer extends $AutoValue_Informer {
    private final static ClassLoader CL = AutoValue_Informer.class.getClassLoader();

    public AutoValue_Informer(InformersEntity entity) {
        super(entity);
    }

    public static final Parcelable.Creator<AutoValue_Informer> CREATOR = new Parcelable.Creator<AutoValue_Informer>() {
        @Override
        public AutoValue_Informer createFromParcel(Parcel in) {
            return new AutoValue_Informer(in);
        }

        @Override
        public AutoValue_Informer[] newArray(int size) {
            return new AutoValue_Informer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeValue accepts null, and readValue returns null for that entry.
        dest.writeValue(getEntity());
    }

    private AutoValue_Informer(Parcel in) {
        this(
            (ru.pelraro.contentapps.engine.beans.appwidget.InformersEntity) in.readValue(CL));
    }
}
