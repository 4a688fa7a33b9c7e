/*
 * Builds a TaggedHolder around ProfileLazy. The profile is not loaded here; the holder receives
 * only the supplier.
 */
package app.core;

import app.wrap.TaggedHolder;

import rs.Function0;

import ss.Lambda;

public final class DispatcherLazy extends Lambda implements Function0 {
    public static final DispatcherLazy INSTANCE = new DispatcherLazy();

    public DispatcherLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TaggedHolder(ProfileLazy.INSTANCE);
    }
}
