package util;

import api.ApiException;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Small helpers its callers use on API errors and Rx subscriptions. Written from those callers.
 */
public final class Pure {

    private Pure() {
    }

    /** An ApiException with code -1 stands for a request that never reached the server. */
    public static boolean isNetworkError(ApiException e) {
        return e.code == -1;
    }

    /** A subscription is still active while it exists and is not disposed. */
    public static boolean isActive(Disposable d) {
        return d != null && !d.isDisposed();
    }

    /** Adds the subscription to the composite, so it ends together with the composite's others. */
    public static Disposable addTo(Disposable d, CompositeDisposable disposables) {
        disposables.add(d);
        return d;
    }
}
