package ui;

/**
 * Follows a mini-app page's loading for its host (a SuperAppBridge.Host): the "content loaded"
 * event (ViewCallbackAdapter, id 1337) stamps the host's performance state.
 */
public final class LoadTracker {
    public final Object host;

    public LoadTracker(Object host) {
        this.host = host;
    }
}
