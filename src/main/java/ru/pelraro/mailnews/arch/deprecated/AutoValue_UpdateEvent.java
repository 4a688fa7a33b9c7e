/*
 * Concrete Parcelable form of the update event: its seven fields go out one after another as
 * boxed, type-tagged values, and fromParcel, which CREATOR calls when Android unparcels, reads
 * them back by position.
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UpdateEvent extends $AutoValue_UpdateEvent {

    private static final ClassLoader classLoader = AutoValue_UpdateEvent.class.getClassLoader();

    /**
     * Android finds this public static field by name when unparceling, so its name and modifiers
     * must stay as they are.
     */
    public static final Parcelable.Creator<AutoValue_UpdateEvent> CREATOR =
            new Parcelable.Creator<AutoValue_UpdateEvent>() {
                @Override public AutoValue_UpdateEvent createFromParcel(Parcel parcel) {
                    return fromParcel(parcel);
                }
                @Override public AutoValue_UpdateEvent[] newArray(int size) {
                    return arrayOf(size);
                }
            };

    public AutoValue_UpdateEvent(boolean updated, boolean forced, boolean visible, long timestamp, long duration, String title, long size) {
        super(updated, forced, visible, timestamp, duration, title, size);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // Reads are positional, so reordering any write breaks fromParcel; e.g. swapping timestamp
        // and title would hand a String to the Long cast.
        parcel.writeValue(isUpdated());
        parcel.writeValue(isForced());
        parcel.writeValue(isVisible());
        parcel.writeValue(getTimestamp());
        parcel.writeValue(getDuration());
        parcel.writeValue(getTitle());
        parcel.writeValue(getSize());
    }

    private static AutoValue_UpdateEvent fromParcel(Parcel parcel) {
        // Each cast object is unboxed into a primitive parameter; those values were written from
        // primitives and so are never null, and only the title can come back null.
        return new AutoValue_UpdateEvent(
                (Boolean) parcel.readValue(classLoader),
                (Boolean) parcel.readValue(classLoader),
                (Boolean) parcel.readValue(classLoader),
                (Long) parcel.readValue(classLoader),
                (Long) parcel.readValue(classLoader),
                (String) parcel.readValue(classLoader),
                (Long) parcel.readValue(classLoader));
    }

    private static AutoValue_UpdateEvent[] arrayOf(int size) {
        return new AutoValue_UpdateEvent[size];
    }
}
