/*
 * A shared, stateless callback that tracks a navigation to the captcha auth screen with no error
 * list and no forced activity, then returns Unit.
 */
package analytics4;


import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class CaptchaAction extends Lambda implements Function0 {
    public static final CaptchaAction INSTANCE = new CaptchaAction();

    public CaptchaAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.CAPTCHA, null, false), 1);
        return Unit.INSTANCE;
    }
}
