// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (recovered name internal.SuspendLambda): a coroutine
// body written out by hand; the runtime's create(value, completion) goes to its create under the recovered
// Continuation name, so launch runs it like a compiled one.
package internal;

import coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation<Object> {

    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (kotlin.coroutines.Continuation) completion);
    }

    public abstract Continuation<kotlin.Unit> create(Object value, Continuation<?> completion);

    @Override
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, Continuation.of((kotlin.coroutines.Continuation) completion));
    }
}
