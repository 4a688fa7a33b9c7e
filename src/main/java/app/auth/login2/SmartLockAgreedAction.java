/*
 * Runs when the user accepts the stored-credentials dialog. It records the agreement, fills the
 * view's login and the sign-up password from the chosen credentials, sets the presenter's
 * smartLockUsed flag and submits the login. These are the same steps
 * LoginPresenter.onActivityResult takes on an accepted result.
 */
package app.auth.login2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import analytics4.Analytics;
import events.AuthEvent;
import auth4.AuthCredentials;

public final class SmartLockAgreedAction extends Lambda<Unit> implements Function0<Unit> {
    public final AuthCredentials credentials;
    public final LoginPresenter presenter;

    public SmartLockAgreedAction(LoginPresenter presenter, AuthCredentials credentials) {
        super(0);
        this.presenter = presenter;
        this.credentials = credentials;
    }

    @Override
    public final Unit invoke() {
        Analytics.INSTANCE.track(AuthEvent.AuthEventType.SMART_LOCK_USE_AGREED, null);
        LoginView authView = (LoginView) presenter.getView();
        if (authView != null) {
            authView.setLogin(credentials.username);
        }
        presenter.getSignUpData().setPassword(credentials.password);
        presenter.smartLockUsed = true;
        presenter.submitLogin();
        return Unit.INSTANCE;
    }
}
