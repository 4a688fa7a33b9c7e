/*
 * Wraps a provider of Context and, on each get call, first asks that provider for a Context and
 * then returns a new ContextHolder, so no two calls share a holder.
 */
package ru.pelraro.libverify.factory;

import android.content.Context;

public final class ContextFactory implements gs.a_2 {

    private final gs.a_2<Context> contextProvider;

    public ContextFactory(gs.a_2<Context> context) {
        this.contextProvider = context;
    }

    public static ContextFactory create(gs.a_2<Context> context) {
        return new ContextFactory(context);
    }

    @Override
    public final Object get() {
        gs.a_2<Context> provider = this.contextProvider;
        // the context is resolved but the holder does not take it
        Context context = provider.get();
        return new ContextHolder();
    }
}
