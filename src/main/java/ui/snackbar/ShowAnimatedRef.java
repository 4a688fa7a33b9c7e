/*
 * A function reference with no arguments; invoking it runs showAnimatedImpl on the
 * ViewSlideAnimator it holds as receiver, then returns Unit.
 */
package ui.snackbar;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ShowAnimatedRef extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {

        ((ViewSlideAnimator) this.receiver).showAnimatedImpl();
        return Unit.INSTANCE;
    }

    public ShowAnimatedRef(Object obj) {
        super(0, obj, ViewSlideAnimator.class, "showAnimatedImpl", "showAnimatedImpl()V", 0);
    }
}
