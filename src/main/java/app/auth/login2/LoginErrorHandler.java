package app.auth.login2;

import app.auth.flow.ApiText;

import io.reactivex.functions.Consumer;

/** A failed login check (LoginPresenter.submitLogin, kind 0): the error is shown on the login view. */
public final class LoginErrorHandler implements Consumer<Throwable> {
    public final LoginPresenter presenter;
    public final int kind;

    public LoginErrorHandler(LoginPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ApiText.onTaskFailed(presenter, error);
    }
}
