package api.requests;

/**
 * Whether and when to recommend a mini-app to the user (apps.getRecommendation answer): show it on
 * start, show it on close (and the close time), its type and its text.
 */
public final class ServiceRecommendation {
    public final boolean needToShowOnStart;
    public final boolean needToShowOnClose;
    public final long closeTime;
    public final RecommendationType type;
    public final String text;

    public ServiceRecommendation(boolean needToShowOnStart, boolean needToShowOnClose, long closeTime, RecommendationType type, String text) {
        this.needToShowOnStart = needToShowOnStart;
        this.needToShowOnClose = needToShowOnClose;
        this.closeTime = closeTime;
        this.type = type;
        this.text = text;
    }

    /** The answer's "type"; a type this app does not know is NONE. */
    public enum RecommendationType {
        NONE("none");

        public static final Companion Companion = new Companion();

        private final String typeName;

        RecommendationType(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeName() {
            return typeName;
        }

        public static final class Companion {
        }
    }
}
