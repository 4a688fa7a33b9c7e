package analytics2;

import tuple.Pair2;

public enum Orientation {
    LANDSCAPE("landscape"),
    PORTRAIT("portrait");

    private static final String paramKey = "orientation";
    public static final Companion Companion = new Companion();
    private final String param;

    /**
     * Gives ("orientation", value); getParam returns the bare value, e.g. "landscape".
     */
    public final Pair2<String, String> toParam() {
        return new Pair2<>(paramKey, param);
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
