/*
 * Reads the next parcel string after asserting that a previously read value is non-null, and
 * asserts that the new string is non-null too.
 */
package app.auth;

import serialize.Parcel2;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelUtils {
    public static String readStringChecked(String str, Parcel2 s) {
        Intrinsics.checkNotNull(str);
        String readString = s.readString();
        Intrinsics.checkNotNull(readString);
        return readString;
    }
}
