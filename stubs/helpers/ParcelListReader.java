// Shrinker-made parcel outline (recovered name helpers.ParcelListReader; other package names extend it): reads one
// list item (through its creator, or as a parcelable of the owner's class loader), adds it to the list and gives
// the next index.
package helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelListReader {

    protected ParcelListReader() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int readItem(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        return readItem(creator, parcel, list, index, step);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int addParcelable(Class owner, Parcel parcel, List list, int index, int step) {
        list.add(parcel.readParcelable(owner.getClassLoader()));
        return index + step;
    }
}
