// Stand-in for io.reactivex.FlowableEmitter (obfuscated name jr.e_2): e(item) = onNext.
package jr;

import io.reactivex.FlowableEmitter;

public interface e_2<T> extends FlowableEmitter<T> {

    default void e(T item) {
        onNext(item);
    }
}
