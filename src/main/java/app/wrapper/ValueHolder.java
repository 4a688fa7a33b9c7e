package app.wrapper;

import c2.n_2;

/**
 * Keeps the environment passed at construction. The reference never changes afterwards.
 */
public final class ValueHolder {
    public final n_2 source;

    public ValueHolder(n_2 environment2) {
        this.source = environment2;
    }
}
