/*
 * Parcels a rubric with thirteen properties, including a list of child rubrics of the same type.
 * writeToParcel writes the properties in constructor order. The Parcel constructor reads them back
 * in the same order. The child rubrics make the format recursive: each child in subRubrics is
 * written and re-created by this same class, nested as deep as the tree goes. Every property is a
 * boxed or reference type, so null values round-trip.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RubricParcelable extends $AutoValue_RubricParcelable {

    public static final Parcelable.Creator<AutoValue_RubricParcelable> CREATOR = new Parcelable.Creator<AutoValue_RubricParcelable>() {

        @Override
        public AutoValue_RubricParcelable createFromParcel(Parcel in) {
            return new AutoValue_RubricParcelable(in);
        }

        @Override
        public AutoValue_RubricParcelable[] newArray(int size) {
            return new AutoValue_RubricParcelable[size];
        }

    };

    /**
     * Used by readValue to load RubricParcelable for every child in subRubrics and reach this
     * class's CREATOR again at each level.
     */
    private final static ClassLoader CL = AutoValue_RubricParcelable.class.getClassLoader();

    public AutoValue_RubricParcelable(
            final Long parentId,
            final Integer shift,
            final String name,
            final String image,
            final String nameRod,
            final Integer feedEnabled,
            final String imageAction,
            final Long id,
            final List<RubricParcelable> subRubrics,
            final Integer number,
            final Boolean visibility,
            final Integer current,
            final Boolean subscribed) {
        super(
                parentId,
                shift,
                name,
                image,
                nameRod,
                feedEnabled,
                imageAction,
                id,
                subRubrics,
                number,
                visibility,
                current,
                subscribed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Several neighbouring slots share a type, such as name, image and nameRod, or the Integer
        // shift and feedEnabled pair with their String neighbours. Reordering writes of the same
        // type would not fail on read but would mislabel values.
        dest.writeValue(getParentId());
        dest.writeValue(getShift());
        dest.writeValue(getName());
        dest.writeValue(getImage());
        dest.writeValue(getNameRod());
        dest.writeValue(getFeedEnabled());
        dest.writeValue(getImageAction());
        dest.writeValue(getId());
        // The child list is written through writeValue. Each child's own writeToParcel runs here,
        // so a rubric with two children, each with one child, writes three nested rubrics inside
        // this slot.
        dest.writeValue(getSubRubrics());
        dest.writeValue(getNumber());
        dest.writeValue(getVisibility());
        dest.writeValue(getCurrent());
        dest.writeValue(getSubscribed());
    }

    /**
     * The subRubrics cast is unchecked, so element types are not verified here. The Boolean slots
     * may come back null because they are read as boxed values.
     */
    private AutoValue_RubricParcelable(Parcel in) {
        this(
                (Long) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (List<RubricParcelable>) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }

}
