// Shrinker-made parcel outline (recovered name parcels.ParcelLists): reads one parcelable of the given class
// into the list and steps the index.
package parcels;

import android.os.Parcel;

import java.util.List;

public final class ParcelLists {

    private ParcelLists() {
    }

    @SuppressWarnings("unchecked")
    public static int readParcelableInto(Class<?> type, Parcel parcel, List list, int index, int step) {
        list.add(parcel.readParcelable(type.getClassLoader()));
        return index + step;
    }

    /** readParcelableInto under the name other DTOs call. */
    public static int readNextParcelable(Class<?> type, Parcel parcel, List list, int index, int step) {
        return readParcelableInto(type, parcel, list, index, step);
    }
}
