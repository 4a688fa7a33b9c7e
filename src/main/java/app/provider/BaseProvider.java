package app.provider;

import app.callbacks2.ProviderFactory;

import app.util2.MultiRoleHolder;

/**
 * Hands out the values of one definition: provide makes a new value with the definition's factory,
 * get decides whether a value is made anew or kept.
 */
public abstract class BaseProvider<T> {
    public final ProviderFactory<T> providerFactory;

    protected BaseProvider(ProviderFactory<T> providerFactory) {
        this.providerFactory = providerFactory;
    }

    /** A failing factory surfaces as an IllegalStateException carrying its cause. */
    public T provide(MultiRoleHolder contextHolder) {
        try {
            return providerFactory.create(contextHolder);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Could not create instance for " + providerFactory, e);
        }
    }

    public abstract T get(MultiRoleHolder contextHolder);
}
