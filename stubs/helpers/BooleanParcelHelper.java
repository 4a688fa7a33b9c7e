// Shrinker-made parcel outline (recovered name helpers.BooleanParcelHelper; other package names extend it):
// writes the non-null flag, then the Boolean as 1 or 0, as the parcelable code of a nullable Boolean does.
package helpers;

import android.os.Parcel;

public class BooleanParcelHelper {

    protected BooleanParcelHelper() {
    }

    public static void write(Parcel out, int flag, Boolean value) {
        out.writeInt(flag);
        out.writeInt(value ? 1 : 0);
    }

    public static void writeFlagAndValue(Parcel out, int flag, Boolean value) {
        write(out, flag, value);
    }

    public static void writeWithFlag(Parcel out, int flag, Boolean value) {
        write(out, flag, value);
    }
}
