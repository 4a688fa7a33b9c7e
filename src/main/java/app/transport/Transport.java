package app.transport;

/** The transport's callbacks. */
public final class Transport {

    /** Hands back the value the transport asks for. */
    public interface Callback {
        Object invoke();
    }
}
