/*
 * Makes the sub-rubric page value Parcelable. writeToParcel writes name, id and news with
 * writeValue, and CREATOR rebuilds an instance through the private Parcel constructor, which reads
 * the same three values back in that order.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SubRubricsPageParcelable extends $AutoValue_SubRubricsPageParcelable {

    public AutoValue_SubRubricsPageParcelable(
            String name,
            long id,
            List<RubricsPagesNewsParcelable> news) {
        super(name, id, news);
    }

    /**
     * Class loader handed to each readValue call so that Parcelable elements of the news list can
     * be instantiated when read.
     */
    private static final ClassLoader CL = AutoValue_SubRubricsPageParcelable.class.getClassLoader();

    public static final Parcelable.Creator<AutoValue_SubRubricsPageParcelable> CREATOR
            = new Parcelable.Creator<AutoValue_SubRubricsPageParcelable>() {
        @Override
        public AutoValue_SubRubricsPageParcelable createFromParcel(Parcel in) {
            return new AutoValue_SubRubricsPageParcelable(in);
        }

        @Override
        public AutoValue_SubRubricsPageParcelable[] newArray(int size) {
            return new AutoValue_SubRubricsPageParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getName());
        dest.writeValue(getId());
        dest.writeValue(getNews());
    }

    private AutoValue_SubRubricsPageParcelable(Parcel in) {
        // Reads must follow the write order exactly; the id arrives as a boxed Long and is unboxed
        // into the long parameter.
        this(
                (String) in.readValue(CL),
            (Long) in.readValue(CL),
                (List<RubricsPagesNewsParcelable>) in.readValue(CL)
        );
    }
}
