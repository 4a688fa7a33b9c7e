/*
 * Parcels a WidgetContainer by its single JSON string. writeToParcel writes the string with
 * writeValue, and CREATOR rebuilds an instance through the private Parcel constructor, which reads
 * the string back in the same position.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WidgetContainer extends $AutoValue_WidgetContainer {
    private static final ClassLoader CL = AutoValue_WidgetContainer.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_WidgetContainer> CREATOR = new Parcelable.Creator<AutoValue_WidgetContainer>() {
        @Override
        public AutoValue_WidgetContainer createFromParcel(Parcel in) {
            return new AutoValue_WidgetContainer(in);
        }

        @Override
        public AutoValue_WidgetContainer[] newArray(int size) {
            return new AutoValue_WidgetContainer[size];
        }
    };

    public AutoValue_WidgetContainer(String json) {
        super(json);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getJson());
    }

    /**
     * Reads the value with this class's class loader and casts it to String. A null written by
     * writeToParcel comes back as null and is passed on unchanged.
     */
    private AutoValue_WidgetContainer(Parcel in) {
        this(
            (String) in.readValue(CL)
        );
    }
}
