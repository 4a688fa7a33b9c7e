// Stand-in for io.reactivex.internal.operators.single.SingleResumeNext (obfuscated name wr.r_2): an error
// goes through the function and the single it gives answers instead.
package wr;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class r_2<T> extends jr.q_2<T> {

    private final SingleSource<? extends T> source;
    private final Function<? super Throwable, ? extends SingleSource<? extends T>> resume;

    public r_2(SingleSource<? extends T> source, Function<? super Throwable, ? extends SingleSource<? extends T>> resume) {
        this.source = source;
        this.resume = resume;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        io.reactivex.Single.<T>wrap((SingleSource<T>) source).onErrorResumeNext(resume).subscribe(observer);
    }
}
