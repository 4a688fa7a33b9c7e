package app.provider;

import app.callbacks2.ProviderFactory;

import app.util2.MultiRoleHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A {@link BaseProvider} instance that provides a single instance.
 * <p>
 * The first time the {@link #get(MultiRoleHolder)} function is called,
 * it creates the instance through {@link #provide(MultiRoleHolder)}.
 * Subsequent calls to this method will always return the cached instance created
 * at the very first call.
 * <p>
 * Creation is synchronized on this provider.
 */
public final class SingleInstanceProvider<T> extends BaseProvider<T> {
    public T instance = null;

    public SingleInstanceProvider(ProviderFactory<T> providerFactory) {
        super(providerFactory);
    }

    @Override
    public T provide(MultiRoleHolder contextHolder) {
        // Once instance is set, provide returns it without calling the factory, so a direct
        // provide call cannot create a second value.
        return instance == null ? super.provide(contextHolder) : instance;
    }

    @Override
    public T get(final MultiRoleHolder contextHolder) {
        class Init extends Lambda<Unit> implements Function0<Unit> {
            Init() {
                super(0);
            }

            @Override
            public Unit invoke() {
                if (instance == null) {
                    instance = provide(contextHolder);
                }
                return Unit.INSTANCE;
            }
        }

        Init init = new Init();
        // The null check and the assignment run under this provider's monitor, so concurrent first
        // calls create the value only once.
        synchronized (this) {
            init.invoke();
        }
        T value = instance;
        // A factory that returns null leaves instance unset. This call fails and the next call
        // tries the factory again.
        if (value == null) {
            throw new IllegalStateException("Single instance created couldn't return value");
        }
        return value;
    }
}
