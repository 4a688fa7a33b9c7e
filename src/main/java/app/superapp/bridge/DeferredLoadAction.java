/*
 * Defers an order load until invoked. It then shows the progress dialog and asks the owning
 * controller to load the order for the given app, passing along the dialog and callback.
 */
package app.superapp.bridge;

import ads.bridge.OrderBridge;
import app.leaderboard.ApiApplication;
import fragment.host.ProgressDialog;

public final class DeferredLoadAction extends ss.m_2 implements rs.a_2 {
    public final ApiApplication app;
    public final OrderBridge.OrderInfo callback;
    public final ProgressDialog job;
    public final BridgeController owner;

    public DeferredLoadAction(BridgeController owner_, ApiApplication apiApplication, OrderBridge.OrderInfo callback, ProgressDialog job) {
        super(0);
        this.job = job;
        this.owner = owner_;
        this.app = apiApplication;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // The dialog is shown before the load starts, so it is already visible when loadOrder
        // receives it.
        this.job.show();
        this.owner.loadOrder(this.job, this.app, this.callback);
        return kotlin.Unit.INSTANCE;
    }
}
