/*
 * Decides what follows an app load. When the app's connect flag is set and a screen presenter
 * exists, it reveals the presenter's view and records a launch-screen event. Otherwise it only
 * turns off the controller's refreshing state.
 */
package app.superapp.bridge;

import app.leaderboard.ApiApplication;
import app.screen.ScreenPresenter;
import app.ui4.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import stats.EventTracker;

public final class LaunchScreenEnterHandler extends ss.m_2 implements rs.l_2 {
    public final BridgeController owner;

    public LaunchScreenEnterHandler(BridgeController owner_) {
        super(1);
        this.owner = owner_;
    }

    @Override
    public final Object b(Object obj) {
        ApiApplication app = (ApiApplication) obj;
        Intrinsics.checkNotNullParameter(app, "app");
        BridgeController owner = this.owner;
        ScreenPresenter screenPresenter = owner.screenPresenter;
        if (app.isVkConnectEnabled && screenPresenter != null) {
            ViewUtilsKt.setVisible(screenPresenter.view);
            EventTracker eventTracker = screenPresenter.screenHost.getEventTracker();
            // The tracker can be null; then the view is still shown but no event is sent.
            if (eventTracker != null) {
                eventTracker.trackEvent("mini_app_vk_connect_launch_screen_enter");
            }
        } else {
            owner.setRefreshing(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
