/*
 * Adapts a Kotlin no-argument function to CancelListener and runs it on each onCancel.
 */
package app.bottomsheet;

import app.callbacks.CancelListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelCallbackAdapter implements CancelListener {
    public final Function0<Unit> action;

    @Override
    public void onCancel() {
        this.action.invoke();
    }

    public CancelCallbackAdapter(final Function0<Unit> action) {
        super();
        this.action = action;
    }
}
