package app.http2;

import app.font.Intrinsics;

/**
 * Bit {@code i} of {@code presentFlags} is set when {@code values[i]} holds a value.
 */
public final class Settings2 {

    /**
     * Ids 0 to 9 each own one bit of presentFlags, so any id the range check accepts shifts safely
     * within an int.
     */
    public final int[] values = new int[10];
    public int presentFlags;

    public Settings2 set(int id, int value) {
        if (id < 0 || id >= values.length) {
            return this; // Discard unknown settings.
        }
        int bit = 1 << id;
        presentFlags |= bit;
        values[id] = value;
        return this;
    }

    public void mergeFrom(Settings2 other) {
        Intrinsics.h(other, "other");
        for (int i = 0; i < values.length; i++) {
            // Copies only ids the other instance marks present; ids unset there keep their current
            // value here.
            if ((1 << i & other.presentFlags) != 0) {
                set(i, other.values[i]);
            }
        }
    }

    /**
     * Returns the value stored under id 7, or 65535 if it is not set.
     */
    public int getInitialWindowSize() {
        return (presentFlags & (1 << 7)) != 0 ? values[7] : 65535;
    }
}
