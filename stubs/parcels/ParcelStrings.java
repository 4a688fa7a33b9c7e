// Shrinker-made Parcel outline under a recovered name (parcels.ParcelStrings): the string read before must not be
// null (Kotlin's readString()!!), then the next string is read.
package parcels;

import android.os.Parcel;

public final class ParcelStrings {

    private ParcelStrings() {
    }

    public static String readNext(String previous, Parcel parcel) {
        if (previous == null) {
            throw new NullPointerException();
        }
        return parcel.readString();
    }
}
