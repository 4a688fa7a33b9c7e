package ixdanor.dialog;

import app.bridge.error.LeaderboardType;

/**
 * Receives the outcome of an add-app check for one community.
 */
public interface AddAppListener {
    void onAddResult(LeaderboardType leaderboardType);
}
