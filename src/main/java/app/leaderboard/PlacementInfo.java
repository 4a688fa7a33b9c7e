package app.leaderboard;

/**
 * Ad placement reported by AdManager.AdState.getPlacement(); the null manager reports none.
 */
public final class PlacementInfo {

    public static final class Entry {
    }
}
