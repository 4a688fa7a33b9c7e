/*
 * Adapts a Kotlin no-argument function to CountListener; onProgress runs it and ignores the count,
 * so positive and negative button codes behave alike.
 */
package app.bottomsheet;

import app.callbacks.CountListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCallbackAdapter implements CountListener {
    public final Function0<Unit> action;

    @Override
    public void onProgress(final int count) {
        this.action.invoke();
    }

    public DismissCallbackAdapter(final Function0<Unit> action) {
        super();
        this.action = action;
    }
}
