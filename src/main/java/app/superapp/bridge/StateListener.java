/*
 * Receives status-bar style changes for the leaderboard presenter and stores the new bar config in
 * the bridge's cached state when white text is in use.
 */
package app.superapp.bridge;

import app.cache.AppCacheState;
import app.statusbar.StatusBarStyler;
import app.ui.StatusNavBarConfig;

import java.util.Objects;

public final class StateListener implements StatusBarStyler.StatusBarListener {
    public final LeaderboardPresenter presenter;

    public StateListener(LeaderboardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // app.statusbar.StatusBarStyler.StatusBarListener
    public void onStateChanged(StatusNavBarConfig statusNavBarConfig, boolean isWhiteText) {
        LeaderboardPresenter leaderboardPresenterX = presenter;
        // The cast demands that the placeholder be PlaceholderInfo.Content; any other type, or
        // null, throws here before any state changes.
        Objects.requireNonNull((PlaceholderInfo.Content) leaderboardPresenterX.placeholder);
        if (isWhiteText) {
            ((AppCacheState) leaderboardPresenterX.bridge.getState().value).statusNavBarConfig = statusNavBarConfig;
        }
    }
}
