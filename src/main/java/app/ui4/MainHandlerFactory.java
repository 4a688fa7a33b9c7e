/*
 * Produces a Handler bound to the main looper and serves as the initializer of ContextUtilsKt's
 * lazy mainHandler; each invoke creates a new Handler.
 */
package app.ui4;

import android.os.Handler;
import android.os.Looper;

import rs.a_2;
import ss.m_2;

public final class MainHandlerFactory extends m_2 implements a_2<Handler> {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    @Override // rs.a_2
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerFactory() {
        super(0);
    }
}
