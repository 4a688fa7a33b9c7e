package app.leaderboard;

/**
 * A mini-app ready to open from a shortcut: the app and the link its page loads (ShortcutCallback
 * opens the mini-app screen with them). The browser launcher reads the same under the kit's
 * obfuscated names (jm.l_2: a = the app, b.a = the link).
 */
public final class LaunchInfo extends jm.l_2 {
    public final ApiApplication app;
    public final Link link;

    /** The page link of the app. */
    public static final class Link extends jm.l_2.a_2 {
        public final String url;

        public Link(String url) {
            super(url);
            this.url = url;
        }
    }

    public LaunchInfo(ApiApplication app, Link link) {
        super(app, link);
        this.app = app;
        this.link = link;
    }
}
