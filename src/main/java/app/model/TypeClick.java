package app.model;

/**
 * Click event of the stats schema. Its payload is one of the click items that implement Payload;
 * the clicked catalog items implement ClickItemContract.
 */
public final class TypeClick implements ActionEvents.ActionBase {

    /** An item that can stand as the payload of a click event. */
    public interface Payload {
    }

    /** A clicked item of a catalog block. */
    public interface ClickItemContract {
    }
}
