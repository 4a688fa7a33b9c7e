package app.model;

/**
 * Action event of the stats schema. Its payload is one of the action items that implement
 * Payload; items that can be published implement PublishableItem.
 */
public final class TypeAction implements ActionEvents.ActionBase {

    /** An item that can stand as the payload of an action event. */
    public interface Payload {
    }

    /** An item whose launch or publication is reported as an action. */
    public interface PublishableItem {
    }

    public final PublishableItem payload;

    public TypeAction(PublishableItem payload) {
        this.payload = payload;
    }

    public static TypeAction fromPayload(PublishableItem item) {
        return new TypeAction(item);
    }
}
