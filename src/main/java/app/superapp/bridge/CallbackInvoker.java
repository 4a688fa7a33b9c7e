/*
 * Wraps a Unit callback as a Function0 so it can be passed where a no-argument action is expected.
 * Invoking it passes Unit to the callback and returns Unit.
 */
package app.superapp.bridge;

import app.callback.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda implements Function0 {
    public final int kind;
    /**
     * Must be non-null, since invoke calls it without a check.
     */
    public final Callback<Unit> callback;

    public CallbackInvoker(Callback<Unit> callback, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // every kind runs the same action
        switch (kind) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                this.callback.invoke(unit);
                return unit;
            }
            default: {
                Unit unit = Unit.INSTANCE;
                this.callback.invoke(unit);
                return unit;
            }
        }
    }
}
