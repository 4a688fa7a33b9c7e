// Stand-in for io.reactivex.internal.functions.Functions (recovered name functions.Functions; rxinternal and
// reactive.internal extend it): EMPTY_ACTION, EMPTY_CONSUMER and IDENTITY hand on to the real ones, each typed
// so that it is every recovered Action, Consumer or Function name at once.
package functions;

import io.reactivex.functions.Action;

public class Functions {

    protected Functions() {
    }

    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();

    public static final Identity IDENTITY = new Identity();

    public static final class EmptyAction implements mr.Action2, rxfunctions.Action, rxfunctions.Action2,
            currency.drawable.Action2, reactive.functions.Action {

        @Override
        public void run() throws Exception {
            Action real = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            real.run();
        }
    }

    public static final class EmptyConsumer implements mr.Consumer<Object>, currency.drawable.Consumer<Object>,
            consumers.Consumer<Object>, rxfunctions.Consumer<Object>, reactive.functions.Consumer<Object>,
            reactive.Consumer<Object>, app.rx.Consumer<Object>, functions.Consumer<Object> {

        @Override
        public void accept(Object value) throws Exception {
            io.reactivex.internal.functions.Functions.emptyConsumer().accept(value);
        }
    }

    public static final class Identity implements mr.Function<Object, Object>, rxfunctions.Function<Object, Object>,
            reactive.functions.Function<Object, Object> {

        @Override
        public Object apply(Object value) throws Exception {
            return io.reactivex.internal.functions.Functions.identity().apply(value);
        }
    }
}
