package ru.pelraro.utils.serialization;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Turns the bytes of a marshalled Parcel back into a Parcelable through its creator.
 */
final class ParcelableCodec {
    private ParcelableCodec() {
    }

    static <T> T unmarshall(byte[] data, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
