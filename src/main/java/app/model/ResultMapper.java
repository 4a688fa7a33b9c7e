package app.model;

/**
 * Event of the stats schema; its payload items implement JsonModel.
 */
public final class ResultMapper {

    /** An item that can stand as the payload of this event. */
    public interface JsonModel {
    }
}
