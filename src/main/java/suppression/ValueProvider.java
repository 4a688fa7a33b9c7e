package suppression;

/**
 * Supplies values on demand; DelegatingProvider forwards to an implementation.
 */
public interface ValueProvider<T> {

	/**
	 * Provides the value according to concrete implementation.
	 */
	T provide();

}
