/*
 * A single shared instance that, when invoked, hands Analytics.track a NavigationAction to
 * PARTIAL_SILENT_EXPAND_PASSWORD with no source screen, no event list and the flag false, then
 * returns Unit.
 */
package analytics4;

import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PartialSilentExpandPasswordAction2 extends Lambda implements Function0 {
    public static final PartialSilentExpandPasswordAction2 INSTANCE = new PartialSilentExpandPasswordAction2();

    @Override
    public final Object invoke() {
        Analytics.track(null, new NavigationAction(null, AuthScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null, false), 1);
        return Unit.INSTANCE;
    }

    public PartialSilentExpandPasswordAction2() {
        super(0);
    }
}
