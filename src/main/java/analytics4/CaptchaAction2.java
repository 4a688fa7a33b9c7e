/*
 * Reports the captcha screen's elements: on invocation it hands BaseTrigger the CAPTCHA screen, a
 * null second argument, and a one-entry list pairing the CAPTCHA tracking element with the enabled
 * flag.
 */
package analytics4;

import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.core2.AppUtils;
import kotlin.Pair;
import kotlin.Unit;

public final class CaptchaAction2 extends Lambda implements Function0 {
    public final boolean enabled;

    @Override
    public final Object invoke() {
        // The flag is wrapped in BooleanResultAction, so its conversion runs only when that
        // wrapped function is invoked.
        BaseTrigger.INSTANCE.triggerElements(AuthScreen.CAPTCHA, null, AppUtils.toAnalyticsEntries((java.util.List) AppUtils.toSingletonList(new Pair(AnalyticsEvents.TrackingElement.CAPTCHA, new BooleanResultAction(enabled)))));
        return Unit.INSTANCE;
    }

    public CaptchaAction2(boolean z) {
        super(0);
        this.enabled = z;
    }
}
