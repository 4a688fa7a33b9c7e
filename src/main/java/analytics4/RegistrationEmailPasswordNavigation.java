/*
 * A shared, stateless callback that reaches the registration email-password screen through
 * BaseTrigger.navigateDefault with mask 4 instead of calling navigate directly, then returns Unit;
 * instance aliases INSTANCE.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class RegistrationEmailPasswordNavigation extends Lambda implements Function0 {
    public static final RegistrationEmailPasswordNavigation INSTANCE = new RegistrationEmailPasswordNavigation();
    public static final RegistrationEmailPasswordNavigation instance = INSTANCE;

    public RegistrationEmailPasswordNavigation() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.navigateDefault(BaseTrigger.INSTANCE, AuthScreen.REGISTRATION_EMAIL_PASSWORD, null, null, 4);
        return Unit.INSTANCE;
    }
}
