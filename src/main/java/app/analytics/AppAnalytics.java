package app.analytics;

import app.leaderboard.ApiApplication;

/**
 * The analytics context of a mini app the presenter shows: the app and the address loaded.
 */
public final class AppAnalytics {
    public final ApiApplication app;
    public final String url;

    public AppAnalytics(ApiApplication app, String url) {
        this.app = app;
        this.url = url;
    }
}
