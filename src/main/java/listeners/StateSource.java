package listeners;

/**
 * A source of state changes; an Observer is told of them (ViewCallbackAdapter is one). The
 * callers use no member of it.
 */
public interface StateSource {

    interface Observer {
    }
}
