/*
 * Orders log levels by an int value from ALL at 0 to OFF at 6; handlers compare thresholds with
 * these values.
 */
package ru.pelraro.util.log;

public enum Level {
    ALL(0),
    V(1),
    D(2),
    I(3),
    W(4),
    E(5),
    OFF(6);

    private final int value;

    Level(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static String valueToName(int value) {
        for (Level level : Level.values()) {
            if (value == level.getValue()) {
                return level.name();
            }
        }
        // No level matches, for example for 7 or -1.
        return null;
    }
}
