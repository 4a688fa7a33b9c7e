/*
 * Keeps a Parcelable as a byte array so that it can travel inside Java serialization. Each
 * subclass implements getValue by passing its type's CREATOR to deserialize, which unmarshalls the
 * data field through ParcelableCodec.
 */
package ru.pelraro.utils.serialization;

import android.os.Parcelable;

import java.io.Serializable;

public abstract class SerializableParcelable<T extends Parcelable> implements Serializable {

    private byte[] data;

    public abstract T getValue();

    protected T deserialize(Parcelable.Creator<T> creator) {
        return (T) ParcelableCodec.unmarshall(data, creator);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SerializableParcelable<?> that = (SerializableParcelable<?>) o;

        // Equality compares the unmarshalled values, not the raw bytes, and unmarshalls both sides
        // again on every call. Because of the getClass check, a Bundle holder never equals an
        // Intent holder.
        return getValue().equals(that.getValue());

    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }
}
