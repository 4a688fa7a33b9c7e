/*
 * A shared, stateless callback that reaches the partial silent-expand password screen through
 * BaseTrigger.navigateDefault with mask 4 instead of calling navigate directly, then returns Unit;
 * instance aliases INSTANCE.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class PartialSilentExpandPasswordNavigation extends Lambda implements Function0 {
    public static final PartialSilentExpandPasswordNavigation INSTANCE = new PartialSilentExpandPasswordNavigation();
    public static final PartialSilentExpandPasswordNavigation instance = INSTANCE;

    public PartialSilentExpandPasswordNavigation() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.navigateDefault(BaseTrigger.INSTANCE, AuthScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null, null, 4);
        return Unit.INSTANCE;
    }
}
