package app.model;

/**
 * Action events of the stats schema.
 */
public final class ActionEvents {

    private ActionEvents() {
    }

    /** The action a screen stat event carries (ScreenStatEvent.event). */
    public interface ActionBase {
    }
}
