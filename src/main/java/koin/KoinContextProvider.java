/*
 * Exposes the application-wide ComponentHolder, read from the static ProviderHolder.provider slot.
 */
package koin;

import app.holder.ComponentHolder;

import provider.ProviderHolder;

public interface KoinContextProvider {

    public static final class KoinContextAccess {
        public static ComponentHolder requireKoinApplication() {
            ComponentHolder componentHolder = ProviderHolder.provider;
            // A null slot means nothing has stored a holder yet, so callers fail fast instead of
            // getting null.
            if (componentHolder == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return componentHolder;
        }
    }

    ComponentHolder getKoinApplication();
}
