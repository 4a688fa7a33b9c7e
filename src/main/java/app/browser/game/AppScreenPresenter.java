/*
 * Presenter whose view is an AppScreenHost; it also keeps that host in screen under its own type
 * so actions such as ContactPickAction can reach it, and getView returns that same object.
 */
package app.browser.game;

import host.ActivityHost;

import app.host.AppScreenHost;

public final class AppScreenPresenter extends BaseAppPresenter implements AppScreenHost.Callbacks {
    public final AppScreenHost screen;

    public AppScreenPresenter(AppScreenHost appScreenHost, AppScreenData appScreenData) {
        super(appScreenHost, appScreenData);
        this.screen = appScreenHost;
    }

    @Override
    public ActivityHost getView() {
        return this.screen;
    }
}
