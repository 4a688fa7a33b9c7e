/*
 * Fragment for a code-check screen that builds an AlroRaPresenter from its context, arguments,
 * flow settings and router, then attaches itself as that presenter's view.
 */
package alrora;

import android.os.Bundle;

import auth.verification.BaseCheckFragment;

import auth.verification.BasePresenter;

public final class PassportFragment extends BaseCheckFragment implements AlroRaView {
    @Override
    public BasePresenter createPresenter(Bundle bundle) {
        // The last argument lets the presenter start activities for a result through this
        // fragment.
        return new AlroRaPresenter(requireContext(), bundle, getFlowSettings(), getRouter(), new StartActivityForResultFunction(this));
    }

    @Override
    public void bindToView() {
        ((AlroRaContract) getPresenter()).attachView(this);
    }
}
