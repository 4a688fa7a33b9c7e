package app.provider;

import app.callbacks2.ProviderFactory;

import app.util2.MultiRoleHolder;

/**
 * A {@link BaseProvider} that hands every {@link #get(MultiRoleHolder)} call to {@link #provide(MultiRoleHolder)}.
 */
public final class FactoryProvider<T> extends BaseProvider<T> {

    public FactoryProvider(ProviderFactory<T> providerFactory) {
        super(providerFactory);
    }

    @Override
    public T get(MultiRoleHolder contextHolder) {
        // Nothing is cached here: every call goes through provide, unlike SingleInstanceProvider,
        // which keeps the first result.
        return provide(contextHolder);
    }
}
