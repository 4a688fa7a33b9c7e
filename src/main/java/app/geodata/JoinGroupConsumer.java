/*
 * Sends the join-group outcome back to the mini app through the controller's bridge. The value
 * goes either as {"result": value} or as a failure for the JOIN_GROUP method.
 */
package app.geodata;

import org.json.JSONObject;

import photo.access.BridgeMethod;

/**
 * Reply of the groups.join request to the mini app: kind 3 sends the result, kind 4 the error.
 */
public final class JoinGroupConsumer implements io.reactivex.functions.Consumer<Object> {
    public final JoinGroupController controller;
    public final int kind;

    public JoinGroupConsumer(JoinGroupController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        // With no bridge the outcome is dropped and nothing is sent.
        if (controller.bridge == null) {
            return;
        }
        // Only kind 4 takes the error path, which needs the value to be a Throwable. Every other
        // kind sends the value as the result.
        if (kind == 4) {
            controller.bridge.sendFailure(BridgeMethod.JOIN_GROUP, (Throwable) value);
        } else {
            controller.bridge.sendResult(BridgeMethod.JOIN_GROUP, new JSONObject().put("result", value));
        }
    }
}
