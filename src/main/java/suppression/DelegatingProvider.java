package suppression;

/**
 * A value provider that delegates to another value provider, which must be set before use.
 *
 * @param <T> the type of the value provided
 */
public final class DelegatingProvider<T> implements ValueProvider<T> {
    public ValueProvider<T> delegate;

    @Override
    public final T provide() {
        ValueProvider<T> delegate = this.delegate;
        // Read into a local so the check and the call use the same delegate.
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.provide();
    }
}
