package app.ui4;

import app.ui3.CacheHolder;
import rs.a_2;
import ss.m_2;

// Lazily creates the shared CacheHolder with a 400 ms window.
public final class DefaultInitializer extends m_2 implements a_2 {
    public static final DefaultInitializer INSTANCE = new DefaultInitializer();

    @Override
    public Object invoke() {
        // Runs only when the lazy delegate first needs its value.
        return new CacheHolder(400L);
    }

    public DefaultInitializer() {
        super(0);
    }
}
