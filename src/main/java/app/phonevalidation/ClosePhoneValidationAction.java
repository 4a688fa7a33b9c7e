/*
 * Applied to an AuthListener, it reports a Cancelled outcome with a null argument.
 * PhoneValidationPresenter hands this shared instance to AuthManager.notifyListeners when the
 * phone check yields a flag step.
 */
package app.phonevalidation;

import app.auth.AuthListener;
import app.auth4.AuthOutcome;
import functions.Function1;
import lambdas.Lambda;
import kotlin.Unit;

public final class ClosePhoneValidationAction extends Lambda implements Function1 {
    public static final ClosePhoneValidationAction INSTANCE = new ClosePhoneValidationAction();

    public ClosePhoneValidationAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AuthListener authListener = (AuthListener) obj;
        authListener.onResult(new AuthOutcome.Cancelled(null));
        return Unit.INSTANCE;
    }
}
