/*
 * Parcels a news item for rubric pages with sixteen properties. Six of them are Strings, then come
 * primitive date, main, rubricsId, id and priority, then five image Strings. writeToParcel writes
 * them through the inherited getters in constructor order. CREATOR's Parcel constructor reads the
 * same sixteen slots in that order and passes them to the public constructor. The primitives are
 * boxed on write and unboxed on read.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RubricsPagesNewsParcelable extends $AutoValue_RubricsPagesNewsParcelable {

    public static final Parcelable.Creator<AutoValue_RubricsPagesNewsParcelable> CREATOR = new Parcelable.Creator<AutoValue_RubricsPagesNewsParcelable>() {

        @Override
        public AutoValue_RubricsPagesNewsParcelable createFromParcel(Parcel in) {
            return new AutoValue_RubricsPagesNewsParcelable(in);
        }

        @Override
        public AutoValue_RubricsPagesNewsParcelable[] newArray(int size) {
            return new AutoValue_RubricsPagesNewsParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_RubricsPagesNewsParcelable.class.getClassLoader();

    /**
     * The five primitive parameters, date, main, rubricsId, id and priority, require numbers,
     * while all eleven String parameters accept null.
     */
    public AutoValue_RubricsPagesNewsParcelable(
            final String rubricsTitle,
            final String sourceUrl,
            final String title,
            final String url,
            final String textPreview,
            final String source,
            final long date,
            final int main,
            final long rubricsId,
            final long id,
            final int priority,
            final String image_full,
            final String image_a,
            final String image_c,
            final String image_b,
            final String image_d) {
        super(
                rubricsTitle,
                sourceUrl,
                title,
                url,
                textPreview,
                source,
                date,
                main,
                rubricsId,
                id,
                priority,
                image_full,
                image_a,
                image_c,
                image_b,
                image_d);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first six slots are all Strings, so reordering them would pass every cast on read
        // and silently exchange titles, urls and sources.
        dest.writeValue(getRubricsTitle());
        dest.writeValue(getSourceUrl());
        dest.writeValue(getTitle());
        dest.writeValue(getUrl());
        dest.writeValue(getTextPreview());
        dest.writeValue(getSource());
        // From here to priority, each primitive is boxed by writeValue, so date becomes a Long and
        // main becomes an Integer in the parcel.
        dest.writeValue(getDate());
        dest.writeValue(getMain());
        dest.writeValue(getRubricsId());
        dest.writeValue(getId());
        dest.writeValue(getPriority());
        // As in the other news models, the images run full, a, c, b, d. This matches the
        // constructor order, which the read below depends on.
        dest.writeValue(getImageFull());
        dest.writeValue(getImageA());
        dest.writeValue(getImageC());
        dest.writeValue(getImageB());
        dest.writeValue(getImageD());
    }

    /**
     * The Long and Integer slots, positions seven to eleven, are unboxed into primitives. A null
     * in any of them would throw NullPointerException. For example, a seventh slot holding 1000L
     * gives date 1000. Swapping rubricsId and id, both Long, would not fail but would exchange the
     * two ids.
     */
    private AutoValue_RubricsPagesNewsParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Long) in.readValue(CL),
                (Long) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

}
