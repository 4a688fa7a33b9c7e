/*
 * Rebuilds a fresh Bundle from the stored bytes through Bundle.CREATOR on every getValue call.
 */
package ru.pelraro.utils.serialization;

import android.os.Bundle;

public class SerializableBundle extends SerializableParcelable<Bundle> {
    @Override
    public Bundle getValue() {
        return deserialize(Bundle.CREATOR);
    }
}
