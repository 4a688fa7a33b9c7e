package app.leaderboard;

/**
 * State of an ordered item: Order reads "loaded" as LOADED and any other status as WAITING.
 */
public enum ItemStatus {
    LOADED,
    WAITING;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
