package app.model;

/**
 * Action event of the stats schema; the view event (TypeView) is one of its kinds.
 */
public final class Action {

    /** A kind of action event. */
    public interface ActionBase {
    }
}
