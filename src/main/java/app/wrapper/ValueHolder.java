package app.wrapper;

import env.Environment2;

/**
 * Keeps the environment passed at construction. The reference never changes afterwards.
 */
public final class ValueHolder {
    public final Environment2 source;

    public ValueHolder(Environment2 environment2) {
        this.source = environment2;
    }
}
