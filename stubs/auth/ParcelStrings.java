// Shrinker-made Parcel outline under a recovered name (auth.ParcelStrings): the string read before must not be null
// (Kotlin's readString()!!), then the next string is read.
package auth;

import serialize.Parcel2;

public final class ParcelStrings {

    private ParcelStrings() {
    }

    public static String readChecked(String previous, Parcel2 parcel) {
        if (previous == null) {
            throw new NullPointerException();
        }
        return parcel.readString();
    }
}
