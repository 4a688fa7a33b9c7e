/*
 * Holds an app until invoked, then passes it to the owning controller's onAppLoaded handler. This
 * lets that call run later as a plain callback.
 */
package app.superapp.bridge;

import app.leaderboard.ApiApplication;

public final class ProcessAppAction extends ss.m_2 implements rs.a_2 {
    public final BridgeController owner;
    public final ApiApplication app;

    public ProcessAppAction(BridgeController owner_, ApiApplication app) {
        super(0);
        this.owner = owner_;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        this.owner.onAppLoaded(this.app);
        return kotlin.Unit.INSTANCE;
    }
}
