/*
 * Names the screen orientation. toParam gives ("orientation", "landscape") or ("orientation",
 * "portrait"), and getParam exposes the bare string for callers that need only the value.
 */
package analytics2;

import kotlin.Pair;

public enum Orientation {
    LANDSCAPE("landscape"),
    PORTRAIT("portrait");

    private static final String paramKey = "orientation";
    public static final Companion Companion = new Companion();
    private final String param;

    public final Pair<String, String> toParam() {
        return new Pair<>(paramKey, param);
    }

    Orientation(String param) {
        this.param = param;
    }

    public final String getParam() {
        return param;
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
