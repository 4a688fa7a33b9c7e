/*
 * Passport presenter that keeps its view and router in typed fields and wires a flow helper to a
 * shared dashboard controller.
 */
package passport;

import passport.flow.FlowRouter;
import passport.flow.FlowView;
import passport.flow.PassportPresenter0;

public final class PassportPresenter<V extends FlowState & FlowView, R extends SubscriptionInfo2 & FlowRouter> extends PassportLoader {
    public final PassportPresenter0 flow;
    public PassportListener listener;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final R router;
    public final V view;

    public PassportPresenter(V v, R r) {
        super(v, r);
        this.view = v;
        this.router = r;
        PassportDashboardController passportDashboardController = new PassportDashboardController(null, null, 3);
        // One controller instance serves as dataSource and is also handed to the flow, so both
        // work on the same object.
        this.dataSource = passportDashboardController;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // SuccessFunction lets the flow call back into this presenter's onSuccess.
        this.flow = new PassportPresenter0(v, r, passportDashboardController, new SuccessFunction(this));
    }
}
