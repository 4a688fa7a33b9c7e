package app.model;

/**
 * Event of the stats schema; its payload items implement Contract.
 */
public final class TypeVkBridge {

    /** An item that can stand as the payload of this event. */
    public interface Contract {
    }
}
