package app.callbacks2;

import app.util2.MultiRoleHolder;

/**
 * The definition of one provided type: makes a value in the given context (its scope and parameters).
 */
public interface ProviderFactory<T> {

    T create(MultiRoleHolder contextHolder);
}
