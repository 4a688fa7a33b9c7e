// Shrinker-made parcel outline (recovered name account.ParcelListHelper): reads one int of an Int list into
// the list and steps the index.
package account;

import android.os.Parcel;

import java.util.List;

public final class ParcelListHelper {

    private ParcelListHelper() {
    }

    @SuppressWarnings("unchecked")
    public static int readInto(Parcel parcel, List list, int index, int step) {
        list.add(parcel.readInt());
        return index + step;
    }

    public static int readNextInt(Parcel parcel, List list, int index, int step) {
        return readInto(parcel, list, index, step);
    }
}
