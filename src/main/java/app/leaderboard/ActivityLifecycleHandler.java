package app.leaderboard;

/**
 * A mini app's page embedded at a url (apps.getEmbeddedUrl, app.requests.AppsRequest variant 3): the url its view
 * loads and the url it was asked for (null when the reply gives none).
 */
public final class ActivityLifecycleHandler {
    public final String viewUrl;
    public final String originalUrl;

    public ActivityLifecycleHandler(String viewUrl, String originalUrl) {
        this.viewUrl = viewUrl;
        this.originalUrl = originalUrl;
    }
}
