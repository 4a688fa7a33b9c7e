/*
 * A shared, stateless callback that reaches the LK password screen through
 * BaseTrigger.navigateDefault with mask 4 instead of calling navigate directly; instance aliases
 * INSTANCE.
 */
package analytics4;

import auth.AuthScreen;

import kotlin.Unit;

import rs.Function0;

import ss.Lambda;

public final class LkPasswordNavigation extends Lambda implements Function0 {
    public static final LkPasswordNavigation INSTANCE = new LkPasswordNavigation();
    public static final LkPasswordNavigation instance = INSTANCE;

    public LkPasswordNavigation() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseTrigger.navigateDefault(BaseTrigger.INSTANCE, AuthScreen.LK_PASSWORD, null, null, 4);
        return Unit.INSTANCE;
    }
}
