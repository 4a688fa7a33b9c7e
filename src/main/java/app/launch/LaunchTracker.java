package app.launch;

import app.lifecycle.AppObserver;

/**
 * The launch of one mini app as the presenter records it: the app, whether it was available, where
 * it was opened from, its track code and the addresses asked for and loaded.
 */
public final class LaunchTracker implements AppObserver {
    public final long appId;
    public final boolean available;
    public final String source;
    public final String trackCode;
    public final String originalUrl;
    public final String urlToLoad;

    public LaunchTracker(long appId, boolean available, String source, String trackCode, String originalUrl, String urlToLoad) {
        this.appId = appId;
        this.available = available;
        this.source = source;
        this.trackCode = trackCode;
        this.originalUrl = originalUrl;
        this.urlToLoad = urlToLoad;
    }
}
