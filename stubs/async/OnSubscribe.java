// Stand-in for io.reactivex.SingleOnSubscribe under a recovered name (async.OnSubscribe): the emitter
// arrives as a sources.SingleSource.DefaultEmitter.
package async;

import io.reactivex.SingleEmitter;

public interface OnSubscribe<T> extends io.reactivex.SingleOnSubscribe<T> {

    void subscribe(Emitter<T> emitter);

    @Override
    default void subscribe(SingleEmitter<T> emitter) {
        subscribe(emitter instanceof Emitter ? (Emitter<T>) emitter : new sources.SingleSource.DefaultEmitter<>(emitter));
    }
}
