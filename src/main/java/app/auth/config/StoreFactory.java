/*
 * Chooses the Filter2 implementation: a DebugFilter when CoreConfig reports debug enabled,
 * otherwise a ReleaseFilter.
 */
package app.auth.config;

import analytics5.ReleaseFilter;

import app.core4.CoreConfig;

import app.stats.debug.DebugFilter;

import rs.a_2;

import ss.m_2;

public final class StoreFactory extends m_2
implements a_2 {

    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CoreConfig coreConfig = CoreConfig.INSTANCE;
        // Checked on each invoke, though LazyDelegateStore calls invoke only once per instance.
        if (CoreConfig.isDebugEnabled()) {
            return new DebugFilter();
        }
        return new ReleaseFilter(null, 1);
    }
}
