package parcels;

import android.os.Parcel;

/** Writes a nullable Integer field of a Parcelable: the present flag, then the value (the other spellings from helpers.IntParcelHelper). */
public final class IntParcelHelper extends helpers.IntParcelHelper {
    private IntParcelHelper() {
    }

    public static void writeNullableInt(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        if (value != null) {
            parcel.writeInt(value);
        }
    }
}
