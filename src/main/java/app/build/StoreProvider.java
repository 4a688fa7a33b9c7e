/*
 * Default store supplier and initializer of storeType: returns StoreType.getDefaultStore(), which
 * is GOOGLE.
 */
package app.build;

import functions.Function0;

import internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    public static final StoreProvider INSTANCE = new StoreProvider();

    public StoreProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StoreType.getDefaultStore();
    }
}
