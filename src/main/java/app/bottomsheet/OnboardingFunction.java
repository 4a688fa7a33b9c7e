/*
 * Function reference that wraps an Onboarding receiver as a one-argument view callback named
 * performOnboarding. Invoking it only checks that the view and the receiver are non-null and
 * returns Unit; no Onboarding method is called.
 */
package app.bottomsheet;

import android.view.View;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingFunction extends FunctionReferenceImpl implements Function1 {
    public OnboardingFunction(Object onboarding) {
        super(1, onboarding, Onboarding.class, "performOnboarding", "performOnboarding(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        Objects.requireNonNull((Onboarding) this.receiver);
        Intrinsics.checkNotNullParameter(view, "view");
        return Unit.INSTANCE;
    }
}
