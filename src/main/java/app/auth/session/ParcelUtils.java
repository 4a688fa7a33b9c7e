/*
 * Reads a required Parcelable using the class loader of the given class, and fails at once instead
 * of returning null when the stored value is absent.
 */
package app.auth.session;

import android.os.Parcel;
import android.os.Parcelable;

import app.font.Intrinsics;
import serialize.Parcel2;

public final class ParcelUtils {
    public static Parcelable readParcelable(Class clazz, Parcel2 parcel2) {
        // The given class's loader lets app-defined Parcelable types be rebuilt.
        Parcelable readParcelable = parcel2.readParcelable(clazz.getClassLoader());
        Intrinsics.checkNotNull(readParcelable);
        return readParcelable;
    }

    /** The same read on a plain Parcel (the presenter's saved state). */
    public static Parcelable readParcelable(Class clazz, Parcel parcel) {
        Parcelable readParcelable = parcel.readParcelable(clazz.getClassLoader());
        Intrinsics.checkNotNull(readParcelable);
        return readParcelable;
    }
}
