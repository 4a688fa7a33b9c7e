package app.cache2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import app.font.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import jr.Observable;

import serialize.Parcel2;

/**
 * Process-wide holder for a read/write lock and a scheduler that is built on first use.
 */
@SuppressLint("StaticFieldLeak")
public final class PageCache {
    public static final PageCache INSTANCE = null;
    public static final ReentrantReadWriteLock lock;
    public static final Lazy scheduler$delegate;

    static {
        new Handler(Looper.getMainLooper());
        lock = new ReentrantReadWriteLock();
        // The scheduler comes from SchedulerProvider only when the delegate is first read, not at
        // class load.
        scheduler$delegate = LazyKt.lazy(SchedulerProvider.INSTANCE);
    }

    /** Opens the named store of the cache; the cache is never set, so there is nothing to open. */
    public static void open(String name) {
    }

    public static <T extends Parcel2.Parcelable> Observable<List<T>> loadPages(final String pageIds) {
        // The cache is never set, so this always fails.
        Intrinsics.throwUninitializedPropertyAccessException("cache");
        throw null;
    }
}
