/*
 * Loads a result by calling a function with the id of the previous result, and keeps allowing
 * loads while that result is unfinished, up to a fixed number of requests. The lock guards the
 * current result and the request count.
 */
package app.superapp.bridge;

import app.auth.login.ResultDispatcher;
import kotlin.jvm.internal.Intrinsics;
import ui.ViewCallbackAdapter;

public final class RetryingLoader<T extends LoadResult> implements Loader<T> {
    public T current;
    public final rs.l_2<Integer, jr.j_2<T>> loaderFunction;
    public final int maxCount;
    public final Object lock = new Object();
    public int requestCount;

    public RetryingLoader(int maxCount, rs.l_2<? super Integer, ? extends jr.j_2<T>> loaderFunction) {
        this.maxCount = maxCount;
        this.loaderFunction = (rs.l_2<Integer, jr.j_2<T>>) (rs.l_2) loaderFunction;
    }

    public boolean canLoadMore() {
        boolean z;
        synchronized (this.lock) {
            T value = this.current;
            // With no result yet, loading is allowed regardless of the count. After that it stops
            // once the result is loaded or the count reaches maxCount. For example, with maxCount
            // 3, three unfinished loads bring the count to 3 and block a fourth.
            z = value == null || (!value.isLoaded() && this.requestCount < this.maxCount);
        }
        return z;
    }

    public jr.q_2<Loader<T>> load() {
        jr.j_2<T> invoke;
        synchronized (this.lock) {
            T value = this.current;
            Integer valueOf = value != null ? Integer.valueOf(value.getId()) : null;
            // The count rises before the loader function runs, so a function that throws still
            // uses up an attempt.
            this.requestCount++;
            invoke = this.loaderFunction.b(valueOf);
        }
        return new wr.e_2<>(invoke.r(), new ResultDispatcher(this)).l(new ViewCallbackAdapter(this));
    }

    public T value() {
        T value;
        synchronized (this.lock) {
            value = this.current;
            // Throws when no result has been stored yet.
            Intrinsics.checkNotNull(value);
        }
        return value;
    }
}
