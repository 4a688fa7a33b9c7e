/*
 * Parcels a search query string together with an Integer item count. CREATOR's Parcel constructor
 * reads both back in the order writeToParcel wrote them. Both values are boxed or reference types,
 * so null round-trips for either.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_QueryParcelable extends $AutoValue_QueryParcelable {

    public static final Parcelable.Creator<AutoValue_QueryParcelable> CREATOR = new Parcelable.Creator<AutoValue_QueryParcelable>() {

        @Override
        public AutoValue_QueryParcelable createFromParcel(Parcel in) {
            return new AutoValue_QueryParcelable(in);
        }

        @Override
        public AutoValue_QueryParcelable[] newArray(int size) {
            return new AutoValue_QueryParcelable[size];
        }

    };

    private final static ClassLoader CL = AutoValue_QueryParcelable.class.getClassLoader();

    public AutoValue_QueryParcelable(
            final String query,
            final Integer itemsCount) {
        super(
                query,
                itemsCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The query is written first; the read below depends on this order.
        dest.writeValue(getQuery());
        dest.writeValue(getItemsCount());
    }

    /**
     * The two casts differ in type, so swapping the writes would make the first cast fail with
     * ClassCastException rather than pass silently.
     */
    private AutoValue_QueryParcelable(Parcel in) {
        this(
                (String) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

}
