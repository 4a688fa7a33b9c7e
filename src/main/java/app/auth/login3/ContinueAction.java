/*
 * Zero-argument callback that, when invoked, logs in through the captured presenter's
 * loginWithSavedCredentials with the credentials captured at construction, then returns Unit as
 * its result.
 */
package app.auth.login3;

import auth4.AuthCredentials;

import kotlin.Unit;
import rs.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContinueAction extends Lambda implements Function0 {
    public final AuthCredentials $result;
    public final LoginPasswordPresenter this$0;

    public ContinueAction(LoginPasswordPresenter loginPasswordPresenter, AuthCredentials authCredentials) {
        super(0);
        this.this$0 = loginPasswordPresenter;
        this.$result = authCredentials;
    }

    @Override
    public final Object invoke() {
        this.this$0.loginWithSavedCredentials(this.$result);
        return Unit.INSTANCE;
    }
}
