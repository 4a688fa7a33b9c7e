package callbacks;

/**
 * Receives one result; CallbackRegistry hands it over once per registered id.
 */
public interface ResultListener<T> {
    void deliver(T result);
}
