/*
 * A shared, stateless instance that, when invoked, triggers element tracking for the consent
 * screen with both remaining arguments null, then returns Unit.
 */
package analytics4;

import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ConsentScreenAction2 extends Lambda implements Function0 {
    public static final ConsentScreenAction2 INSTANCE = new ConsentScreenAction2();

    @Override
    public final Object invoke() {
        BaseTrigger.INSTANCE.triggerElements(AuthScreen.CONSENT_SCREEN, null, null);
        return Unit.INSTANCE;
    }

    public ConsentScreenAction2() {
        super(0);
    }
}
