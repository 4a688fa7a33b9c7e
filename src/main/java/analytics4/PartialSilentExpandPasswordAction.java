/*
 * A shared, stateless callback that asks BaseTrigger to navigate to the partial silent-expand
 * password screen with no extra screen or data, then returns Unit; instance aliases INSTANCE.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class PartialSilentExpandPasswordAction extends Lambda implements Function0 {
    public static final PartialSilentExpandPasswordAction INSTANCE = new PartialSilentExpandPasswordAction();
    public static final PartialSilentExpandPasswordAction instance = INSTANCE;

    public PartialSilentExpandPasswordAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.INSTANCE.navigate(AuthScreen.PARTIAL_SILENT_EXPAND_PASSWORD, null, null);
        return Unit.INSTANCE;
    }
}
