/*
 * Kotlin function reference that binds PassportFragment.startActivityForResult to a given fragment
 * so it can be passed around as a two-argument function. invoke unpacks the intent and request
 * code and calls the fragment.
 */
package alrora;

import android.content.Intent;

import kotlin.Unit;

import rs.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StartActivityForResultFunction extends FunctionReferenceImpl implements Function2 {
    public StartActivityForResultFunction(Object receiver) {
        // Arity 2, the receiver fragment, and the method's JVM descriptor: it takes an Intent and
        // an int and returns void.
        super(2, receiver, PassportFragment.class, "startActivityForResult", "startActivityForResult(Landroid/content/Intent;I)V", 0);
    }

    @Override
    public final Object invoke(Object intentArg, Object requestCodeArg) {
        Intent intent = (Intent) intentArg;
        // Any Number is accepted for the request code and narrowed with intValue.
        int requestCode = ((Number) requestCodeArg).intValue();
        ((PassportFragment) this.receiver).startActivityForResult(intent, requestCode);
        return Unit.INSTANCE;
    }
}
