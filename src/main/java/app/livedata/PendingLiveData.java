/*
 * Extends MutableLiveData so each setValue first raises the public pending flag. It also wraps
 * every observer passed to observe in a LiveDataObserver built with this instance, which gives the
 * wrapper access to that flag.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.cityselect2.LiveDataObserver;

import app.font.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    public static final int initialVersion;
    // set whenever a new value is assigned
    public final AtomicBoolean pending = new AtomicBoolean();

    static {
        initialVersion = 0;
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        super.observe(lifecycleOwner, new LiveDataObserver(this, observer));
    }

    @Override
    public void setValue(T t) {
        // Raised before super.setValue, so the flag is already true while observers are dispatched
        // during that call.
        this.pending.set(true);
        super.setValue(t);
    }
}
