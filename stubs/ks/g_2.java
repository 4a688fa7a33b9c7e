// Stand-in for kotlin.coroutines.CoroutineContext (obfuscated name ks.g_2): b(Job.Key) = get(Job.Key), the job
// wrapped as bt.f1_2 (null when the context has no job); of(context) adapts a real context.
package ks;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public interface g_2 extends CoroutineContext {

    default bt.f1_2 b(Job.Key key) {
        Job job = get(key);
        return job == null ? null : new bt.f1_2(job);
    }

    static g_2 of(CoroutineContext context) {
        return new g_2() {
            @Override
            public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            @Override
            public <E extends Element> E get(Key<E> key) {
                return context.get(key);
            }

            @Override
            public CoroutineContext minusKey(Key<?> key) {
                return context.minusKey(key);
            }

            @Override
            public CoroutineContext plus(CoroutineContext other) {
                return context.plus(other);
            }
        };
    }
}
