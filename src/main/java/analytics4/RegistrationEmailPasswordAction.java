/*
 * A shared, stateless callback that asks BaseTrigger to navigate to the registration
 * email-password screen with no extra screen or data, then returns Unit; instance aliases
 * INSTANCE.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class RegistrationEmailPasswordAction extends Lambda implements Function0 {
    public static final RegistrationEmailPasswordAction INSTANCE = new RegistrationEmailPasswordAction();
    public static final RegistrationEmailPasswordAction instance = INSTANCE;

    public RegistrationEmailPasswordAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.INSTANCE.navigate(AuthScreen.REGISTRATION_EMAIL_PASSWORD, null, null);
        return Unit.INSTANCE;
    }
}
