/*
 * Rebuilds a fresh Intent from the stored bytes through Intent.CREATOR on every getValue call.
 */
package ru.pelraro.utils.serialization;

import android.content.Intent;

public class SerializableIntent extends SerializableParcelable<Intent> {
    @Override
    public Intent getValue() {
        return deserialize(Intent.CREATOR);
    }
}
