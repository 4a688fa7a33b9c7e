/*
 * Initializer of AppBuildInfo.storeLazy. It calls whatever storeSupplier holds at first read and
 * casts the result to StoreType, so replacing the supplier afterwards has no effect.
 */
package app.build;

import functions.Function0;

import internal.Lambda;

public final class StoreLazyProvider extends Lambda implements Function0 {
    public static final StoreLazyProvider INSTANCE = new StoreLazyProvider();

    public StoreLazyProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (StoreType) AppBuildInfo.storeSupplier.invoke();
    }
}
