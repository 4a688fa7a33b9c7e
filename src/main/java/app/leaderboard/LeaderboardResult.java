package app.leaderboard;

import java.util.List;

/**
 * The apps of a mini app's action menu (apps.getActionMenuApps, app.requests.AppsRequest variant 2): the menu's title
 * (empty when the reply gives none) and its apps.
 */
public final class LeaderboardResult {
    public final String title;
    public final List<ApiApplication> apps;

    public LeaderboardResult(String title, List<ApiApplication> apps) {
        this.title = title;
        this.apps = apps;
    }
}
