// Stand-in for io.reactivex.internal.functions.Functions (obfuscated name or.a_2): c = EMPTY_ACTION,
// d = emptyConsumer, e = ON_ERROR_MISSING (error to RxJavaPlugins), a_5 = identity.
package or;

import io.reactivex.plugins.RxJavaPlugins;

public final class a_2 {

    public static final io.reactivex.functions.Action c = () -> { };

    public static final io.reactivex.functions.Function<Object, Object> a_5 = v -> v;

    public static final io.reactivex.functions.Consumer<Object> d = new io.reactivex.functions.Consumer<Object>() {
        @Override
        public void accept(Object o) {
        }
    };

    public static final io.reactivex.functions.Consumer<Throwable> e = new io.reactivex.functions.Consumer<Throwable>() {
        @Override
        public void accept(Throwable t) {
            RxJavaPlugins.onError(new io.reactivex.exceptions.OnErrorNotImplementedException(t));
        }
    };

    private a_2() {
    }
}
