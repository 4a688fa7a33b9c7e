package analytics4;

import core.ThreadUtils;

import events.Screen;

import hs.Unit;

import rs.Function0;

import ss.Lambda;

/**
 * Dispatches navigation to CAPTCHA with no error list and forceActivity false.
 */
public final class CaptchaAction extends Lambda implements Function0 {
    public static final CaptchaAction INSTANCE = new CaptchaAction();

    public CaptchaAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ThreadUtils.dispatch(null, new NavigationAction(null, Screen.CAPTCHA, null, false), 1);
        return Unit.INSTANCE;
    }
}
