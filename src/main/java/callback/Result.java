package callback;

/** The result a Callbacks.Callback hears, of type T. */
public interface Result<T> {
}
