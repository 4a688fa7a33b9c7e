package content;

/**
 * Controls a content block with a clickable view: app.dispatch2.ResultHandler (kind 14) marks the
 * click and refreshes it.
 */
public class ContentController {

    /** Whether the user clicked the block since it was last shown. */
    public boolean clicked;

    /** Shows the block again with its current state. */
    public static void refresh(ContentController controller) {
    }
}
