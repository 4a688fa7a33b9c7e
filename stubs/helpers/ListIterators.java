// Shrinker-made outlines of parcelable and data-class code (recovered name helpers.ListIterators; the same
// outlines stand under several package names, which extend this one): combineHash/hashString = one step of a
// hashCode, readInto/readItems/readIntoList = read one item with the CREATOR into the list and step the index,
// writeSizeAndIterate/writeIterator = write the size and hand back the iterator the caller writes the items from;
// of/ofLength = the one-filter list of a stats-schema string field: the longest it may be (app.model.ApiText).
package helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ListIterators {

    protected ListIterators() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashString(Object value, int hash, int multiplier) {
        return combineHash(value, hash, multiplier);
    }

    @SuppressWarnings("unchecked")
    public static int readInto(Parcelable.Creator<?> creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static int readItems(Parcelable.Creator<?> creator, Parcel parcel, List list, int index, int step) {
        return readInto(creator, parcel, list, index, step);
    }

    public static int readIntoList(Parcelable.Creator<?> creator, Parcel parcel, List list, int index, int step) {
        return readInto(creator, parcel, list, index, step);
    }

    public static <T> Iterator<T> writeSizeAndIterate(Collection<T> items, Parcel parcel) {
        parcel.writeInt(items.size());
        return items.iterator();
    }

    public static <T> Iterator<T> writeIterator(Collection<T> items, Parcel parcel) {
        return writeSizeAndIterate(items, parcel);
    }

    public static List<Integer> of(int maxLength) {
        return java.util.Collections.singletonList(maxLength);
    }

    public static List<Integer> ofLength(int maxLength) {
        return of(maxLength);
    }
}
