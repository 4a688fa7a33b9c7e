/*
 * A shared, stateless callback that tracks a navigation to the contacting-support auth screen with
 * no error list and no forced activity, then returns Unit.
 */
package analytics4;


import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class ContactingSupportAction extends Lambda implements Function0 {
    public static final ContactingSupportAction INSTANCE = new ContactingSupportAction();

    public ContactingSupportAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.CONTACTING_SUPPORT, null, false), 1);
        return Unit.INSTANCE;
    }
}
