package auth.askpassword;

import app.phone.ErrorMapper;

/**
 * Passes the text of a VkError to the presenter view's onLogin. Any other argument type throws
 * ClassCastException.
 */
public final class AuthStateInvoker extends ss.m_2 implements rs.l_2 {
    public final AskPasswordPresenter presenter;

    public AuthStateInvoker(AskPasswordPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object b(Object o) {
        ErrorMapper.VkError it = (ErrorMapper.VkError) o;
        presenter.view.onLogin(it.text);
        return hs.x_2.a;
    }
}
