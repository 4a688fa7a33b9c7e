package app.notifications;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient that PushAnalyticsSender uses to execute its analytics requests.
 */
public final class PushMeHubClient {
    public static final ConstructorMarker Companion = new ConstructorMarker(null);
    public final OkHttpClient api;

    public PushMeHubClient(OkHttpClient httpClient) {
        this.api = httpClient;
    }

    /** Sends one push analytics hit (action) to the link; a failure comes back in the ResultBox, never thrown. */
    public final Object sendAnalytics(String action, String link) {
        return new PushAnalyticsSender(action, this, link, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker marker) {
        }
    }
}
