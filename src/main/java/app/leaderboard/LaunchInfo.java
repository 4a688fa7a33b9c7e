package app.leaderboard;

/**
 * A mini-app ready to open from a shortcut: the app and the link its page loads (ShortcutCallback
 * opens the mini-app screen with them).
 */
public final class LaunchInfo {
    public final ApiApplication app;
    public final Link link;

    /** The page link of the app. */
    public static final class Link {
        public final String url;

        public Link(String url) {
            this.url = url;
        }
    }

    public LaunchInfo(ApiApplication app, Link link) {
        this.app = app;
        this.link = link;
    }
}
