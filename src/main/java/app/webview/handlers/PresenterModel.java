package app.webview.handlers;

import analytics.EventTracker;
import app.leaderboard.ApiApplication;
import app.superapp.bridge.BridgeHandler;
import host.ActivityHost;

/**
 * The shown mini app as the bridge actions' presenter (BridgeHandler) reads it: its id, app and state; no tracker
 * records its events. The app's menu has no notifications switch: as the presenter's toggle it keeps no state.
 */
public final class PresenterModel implements BridgeHandler.Model, BridgeHandler.Toggle {
    private final ActivityHost.MiniAppPresenter presenter;
    private final BridgeHandler.State state = new BridgeHandler.State();

    public PresenterModel(ActivityHost.MiniAppPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public long getCurrentId() {
        return presenter.getAppId();
    }

    @Override
    public EventTracker getTracker() {
        return null;
    }

    @Override
    public BridgeHandler.State getState() {
        return state;
    }

    @Override
    public boolean isGame() {
        ApiApplication app = getApp();
        return app != null && app.isGame();
    }

    @Override
    public ApiApplication getApp() {
        return presenter.getApp();
    }

    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public void setOn(boolean on) {
    }

    @Override
    public void setPending(boolean pending) {
    }
}
