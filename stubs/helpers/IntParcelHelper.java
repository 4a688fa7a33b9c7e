// Shrinker-made parcel outline (recovered name helpers.IntParcelHelper; other package names extend it): writes
// the non-null flag, then the Integer's value, as the parcelable code of a nullable Int does.
package helpers;

import android.os.Parcel;

public class IntParcelHelper {

    protected IntParcelHelper() {
    }

    public static void write(Parcel out, int flag, Integer value) {
        out.writeInt(flag);
        out.writeInt(value);
    }

    public static void writeFlagAndValue(Parcel out, int flag, Integer value) {
        write(out, flag, value);
    }

    public static void writeFlagged(Parcel out, int flag, Integer value) {
        write(out, flag, value);
    }

    public static void writeInteger(Parcel out, int flag, Integer value) {
        write(out, flag, value);
    }

    public static void writeNullableInt(Parcel out, int flag, Integer value) {
        write(out, flag, value);
    }

    public static void writeWithFlag(Parcel out, int flag, Integer value) {
        write(out, flag, value);
    }
}
