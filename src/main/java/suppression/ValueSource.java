package suppression;

/**
 * A value source supplying value (static or dynamic) to be used.
 */
public interface ValueSource<T> {

    /**
     * Supplies the value.
     */
    T getValue();

}
