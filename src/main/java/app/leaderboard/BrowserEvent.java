package app.leaderboard;

/**
 * An event the mini-app browser screen is handed: the action to take and its payload, the address
 * the action is about.
 */
public final class BrowserEvent {
    public final String action;
    public final Payload payload;

    public BrowserEvent(String action, Payload payload) {
        this.action = action;
        this.payload = payload;
    }

    public static final class Payload {
        public final String url;

        public Payload(String url) {
            this.url = url;
        }
    }
}
