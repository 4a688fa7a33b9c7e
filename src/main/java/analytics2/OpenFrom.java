/*
 * Names where a screen was opened from. toParam gives ("open_from", value), and
 * Companion.fromValue maps a stored string back to its entry.
 */
package analytics2;

import kotlin.Pair;

public enum OpenFrom {
    FEED("feed"),
    WIDGET("widget"),
    PUSH("push");

    private static final String paramKey = "open_from";
    public static final Companion Companion = new Companion();
    private final String value;

    public final Pair<String, String> toParam() {
        String param = paramKey;
        return new Pair<>(param, value);
    }

    OpenFrom(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns null when no entry has the given value.
        public final OpenFrom fromValue(String value) {
            // Linear, case-sensitive scan: fromValue("push") returns PUSH, while "Push", an
            // unknown string or null match nothing and yield null.
            for (OpenFrom openFrom : OpenFrom.values()) {
                if (openFrom.getValue().equals(value)) {
                    return openFrom;
                }
            }
            return null;
        }

    }

}
