/*
 * Concrete Parcelable form of AppWidgetParcelable. writeToParcel flattens the id and the type, and
 * CREATOR rebuilds an instance by reading them back through the private Parcel constructor.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
final class AutoValue_AppWidgetParcelable extends $AutoValue_AppWidgetParcelable {

    /**
     * Android rebuilds instances through this field; newArray only allocates an empty array of the
     * given size.
     */
    public static final Parcelable.Creator<AutoValue_AppWidgetParcelable> CREATOR = new Creator<AutoValue_AppWidgetParcelable>() {
        @Override
        public AutoValue_AppWidgetParcelable createFromParcel(Parcel in) {
            return new AutoValue_AppWidgetParcelable(in);
        }

        @Override
        public AutoValue_AppWidgetParcelable[] newArray(int size) {
            return new AutoValue_AppWidgetParcelable[size];
        }
    };

    /**
     * Passed to readValue so that nested values needing a class lookup are resolved with this
     * class's loader.
     */
    private static final ClassLoader CL = AutoValue_AppWidgetParcelable.class.getClassLoader();

    public AutoValue_AppWidgetParcelable(
            Integer id,
            AppWidgetType type) {
        super(id, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getType());
    }

    /**
     * Reads follow the write order, id first and then type; swapping them would make the casts
     * fail.
     */
    private AutoValue_AppWidgetParcelable(Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (AppWidgetType) in.readValue(CL));
    }
}
