package auth.askpassword;

import analytics4.FunnelNavigator;
import analytics4.RegistrationEmailPasswordNavigation;

public final class AskPasswordCloseAction extends ss.m_2 implements rs.a_2 {
    public final AskPasswordPresenter presenter;

    public AskPasswordCloseAction(AskPasswordPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    /**
     * finishOnSuccess is cleared before host.onCancelled(), so a later complete() publishes the
     * result without also calling host.finish().
     */
    @Override
    public final Object invoke() {
        FunnelNavigator.runIfAuthorized(RegistrationEmailPasswordNavigation.instance);
        AskPasswordPresenter askPasswordPresenter = presenter;
        askPasswordPresenter.finishOnSuccess = false;
        askPasswordPresenter.host.onCancelled();
        return kotlin.Unit.INSTANCE;
    }
}
