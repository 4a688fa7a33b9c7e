package auth.askpassword;

import app.phone.ErrorMapper;

/**
 * Shows the text of a VkError as the presenter view's error message. Any other argument type throws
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
        presenter.view.onPasswordSent(it.text);
        return kotlin.Unit.INSTANCE;
    }
}
