package app.leaderboard;

/**
 * The addresses a mini app opens with: the page its web view loads and the app's own link on the
 * host (https://HOST/appID).
 */
public final class AppLaunchUrls {
    public final String webViewUrl;
    public final String link;

    public AppLaunchUrls(String webViewUrl, String link) {
        this.webViewUrl = webViewUrl;
        this.link = link;
    }
}
