/*
 * Concrete Parcelable form of one rubric's settings: writeToParcel stores the rubric id,
 * visibility and position as boxed, type-tagged values, and fromParcel, called through CREATOR,
 * reads them back in that order.
 */
package ru.pelraro.mailnews.arch.deprecated.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SupportOrderedVisibilityRubricsSettings extends $AutoValue_SupportOrderedVisibilityRubricsSettings {

    private static final ClassLoader classLoader = AutoValue_SupportOrderedVisibilityRubricsSettings.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_SupportOrderedVisibilityRubricsSettings> CREATOR =
            new Parcelable.Creator<AutoValue_SupportOrderedVisibilityRubricsSettings>() {
                @Override public AutoValue_SupportOrderedVisibilityRubricsSettings createFromParcel(Parcel parcel) {
                    return fromParcel(parcel);
                }
                @Override public AutoValue_SupportOrderedVisibilityRubricsSettings[] newArray(int size) {
                    return arrayOf(size);
                }
            };

    public AutoValue_SupportOrderedVisibilityRubricsSettings(long rubricId, boolean visible, int position) {
        super(rubricId, visible, position);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the casts in fromParcel; e.g. swapping position and visible
        // would hand an Integer to the Boolean cast and throw ClassCastException.
        parcel.writeValue(getRubricId());
        parcel.writeValue(isVisible());
        parcel.writeValue(getPosition());
    }

    private static AutoValue_SupportOrderedVisibilityRubricsSettings fromParcel(Parcel parcel) {
        // The Long, Boolean and Integer objects unbox into the constructor's long, boolean and
        // int; none is null, because all three were written from primitives.
        return new AutoValue_SupportOrderedVisibilityRubricsSettings(
                (Long) parcel.readValue(classLoader),
                (Boolean) parcel.readValue(classLoader),
                (Integer) parcel.readValue(classLoader));
    }

    /**
     * Backs CREATOR.newArray with a typed array of the requested size.
     */
    private static AutoValue_SupportOrderedVisibilityRubricsSettings[] arrayOf(int size) {
        return new AutoValue_SupportOrderedVisibilityRubricsSettings[size];
    }
}
