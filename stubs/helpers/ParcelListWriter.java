// Shrinker-made parcel outline (recovered name helpers.ParcelListWriter; other package names extend it): writes
// the non-null flag and the list size, and hands back the iterator the caller writes the items from.
package helpers;

import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

public class ParcelListWriter {

    protected ParcelListWriter() {
    }

    public static <T> Iterator<T> write(Parcel out, int flag, Collection<T> items) {
        out.writeInt(flag);
        out.writeInt(items.size());
        return items.iterator();
    }

    public static <T> Iterator<T> beginList(Parcel out, int flag, Collection<T> items) {
        return write(out, flag, items);
    }

    public static <T> Iterator<T> beginWrite(Parcel out, int flag, Collection<T> items) {
        return write(out, flag, items);
    }

    public static <T> Iterator<T> writeFlagAndSize(Parcel out, int flag, Collection<T> items) {
        return write(out, flag, items);
    }

    public static <T> Iterator<T> writeHeader(Parcel out, int flag, Collection<T> items) {
        return write(out, flag, items);
    }

    public static <T> Iterator<T> writeList(Parcel out, int flag, Collection<T> items) {
        return write(out, flag, items);
    }

    public static <T> Iterator<T> writeListHeader(Parcel out, int flag, Collection<T> items) {
        return write(out, flag, items);
    }

    public static <T> Iterator<T> writeSizeAndIterate(Parcel out, int flag, Collection<T> items) {
        return write(out, flag, items);
    }
}
