package state;

/**
 * Holds the dialog shown while a mini-app order runs, so the order's result handler can dismiss
 * it; dialog stays null until one is shown.
 */
public final class FlowState {
    public Object dialog;
    /** What the flow handed on last (flow.FlowData), set by app.dispatch2.ResultHandler. */
    public Object data;
}
