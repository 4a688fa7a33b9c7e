package observe;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a function. kind only tells the observers apart
 * (the screens give each of theirs a number); every kind does the same.
 */
public final class FunctionObserver implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    public FunctionObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    public FunctionObserver(int kind, Function1 function) {
        this(function, kind);
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
