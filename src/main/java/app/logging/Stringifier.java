/*
 * Singleton one-argument function that rejects null and returns the argument's toString, fitting
 * anywhere a Function1 from any object to a String is expected.
 */
package app.logging;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Stringifier extends Lambda implements Function1 {
    public static final Stringifier INSTANCE = new Stringifier();

    public Stringifier() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toString();
    }
}
