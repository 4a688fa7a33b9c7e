/*
 * One provider class serving four kinds of object, chosen by the type code fixed at construction.
 * Each call to get builds a new instance from the wrapped context provider: 0 gives a
 * SimCardService, 1 an AppRight, 2 a ContextService, and any other code a LazyContextService.
 */
package app.simcard;

import android.content.Context;

import gs.a_2;

import rights.AppRight;
import rights.ContextService;

import services.LazyContextService;

public final class ServiceFactory implements a_2 {
    public final a_2<Context> contextProvider;
    public final int type;

    public ServiceFactory(a_2 provider, int type) {
        this.type = type;
        // Every branch stores the provider the same way; an unlisted type falls from default into
        // case 0.
        switch (type) {
            default:
            case 0:
                this.contextProvider = provider;
                return;
            case 1:
                this.contextProvider = provider;
                return;
            case 2:
                this.contextProvider = provider;
                return;
            case 3:
                this.contextProvider = provider;
                return;
        }
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return new SimCardService(contextProvider.get());
            case 1:
                return new AppRight((Context)contextProvider.get());
            case 2:
                return new ContextService((Context)contextProvider.get());
            default:
                // Hands the provider itself, not a fetched context, to gr.b_2.a.
                return new LazyContextService(gr.b_2.a(contextProvider));
        }
    }
}
