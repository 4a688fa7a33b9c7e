/*
 * A shared, stateless callback that tracks a navigation to the consent auth screen with no error
 * list and no forced activity, then returns Unit.
 */
package analytics4;


import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class ConsentScreenAction extends Lambda implements Function0 {
    public static final ConsentScreenAction INSTANCE = new ConsentScreenAction();

    public ConsentScreenAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.CONSENT_SCREEN, null, false), 1);
        return Unit.INSTANCE;
    }
}
