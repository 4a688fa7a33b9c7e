/*
 * Lazy initializer that builds a Handler on the main looper. Each invoke creates a new Handler, so
 * the Lazy that caches it yields one Handler per scroll listener.
 */
package app.bottomsheet;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerHolder extends Lambda<Handler> implements Function0<Handler> {
    public static final HandlerHolder INSTANCE = new HandlerHolder();

    public HandlerHolder() {
        super(0);
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
