package flow;

/**
 * The data a flow hands on when it finishes; app.dispatch2.ResultHandler (kind 13) keeps it on the
 * state.FlowState it was made for.
 */
public final class FlowData {
}
