package passport.flow;

import passport.PassportDashboardController;
import passport.SuccessFunction;

/**
 * The passport flow: the view and router it works with, the data source it shares with the
 * loader, and the callback that gets the loaded data.
 */
public final class PassportPresenter0 {
    public final FlowView view;
    public final FlowRouter router;
    public final PassportDashboardController dataSource;
    public final SuccessFunction onSuccess;

    public PassportPresenter0(FlowView view, FlowRouter router, PassportDashboardController dataSource, SuccessFunction onSuccess) {
        this.view = view;
        this.router = router;
        this.dataSource = dataSource;
        this.onSuccess = onSuccess;
    }
}
