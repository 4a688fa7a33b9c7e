/*
 * Shows the host view of the bridge's presenter; with no presenter or no view, it does nothing and
 * sends no reply.
 */
package ads.bridge;

import kotlin.Unit;
import functions.Function0;
import host.ActivityHost;
import runtime.Lambda;

public final class ViewShowAction extends Lambda implements Function0<Unit> {
    public final JsonAppIdBuilder owner;

    public ViewShowAction(JsonAppIdBuilder jsonAppIdBuilder) {
        super(0);
        this.owner = jsonAppIdBuilder;
    }

    @Override
    public final Unit invoke() {
        ActivityHost view;
        ActivityHost.MiniAppPresenter miniAppPresenter = this.owner.bridge.presenter;
        if (miniAppPresenter != null && (view = miniAppPresenter.getView()) != null) {
            view.show();
        }
        return Unit.INSTANCE;
    }
}
