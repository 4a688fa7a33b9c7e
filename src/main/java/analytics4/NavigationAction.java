/*
 * Captures a screen transition as a source screen, a target screen, an event list and a flag. When
 * invoked, it forwards all four unchanged to BaseTrigger.trigger and returns Unit. Every action in
 * this package that builds one passes a null source.
 */
package analytics4;

import java.util.ArrayList;
import auth.AnalyticsEvent;
import auth.AuthScreen;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigationAction extends Lambda implements Function0 {
    public final ArrayList<AnalyticsEvent> accounts;
    public final boolean flag;
    public final AuthScreen from;
    public final AuthScreen to;

    public NavigationAction(AuthScreen authScreen, AuthScreen authScreen2, ArrayList<AnalyticsEvent> arrayList, boolean z) {
        // invoke takes no arguments, so everything it reports must be captured here.
        super(0);
        this.from = authScreen;
        this.to = authScreen2;
        this.accounts = arrayList;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        BaseTrigger.INSTANCE.trigger(this.from, this.to, this.accounts, this.flag);
        return Unit.INSTANCE;
    }
}
