package app.auth;

import serialize.Parcel2;

import app.font.e_2;

public final class ParcelUtils {
    /**
     * The first argument is not part of the result; the value returned is the next string in the
     * parcel.
     */
    public static String readStringChecked(String str, Parcel2 s) {
        e_2.d(str);
        String readString = s.readString();
        e_2.d(readString);
        return readString;
    }
}
