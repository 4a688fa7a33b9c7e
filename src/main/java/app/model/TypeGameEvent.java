package app.model;

/**
 * Event of the stats schema; its payload items implement JsonModel.
 */
public final class TypeGameEvent {

    /** An item that can stand as the payload of this event. */
    public interface JsonModel {
    }
}
