package ixdanor.dialog;

import app.leaderboard.AppsGroupsContainer;

/**
 * Receives the outcome of an add-app check for one community.
 */
public interface AddAppListener {
    void onAddResult(AppsGroupsContainer leaderboardType);

    /** A row of the picker was chosen: its container is the add-app result shown. */
    default void pickGroup(AppsGroupsContainer group) {
        onAddResult(group);
    }
}
