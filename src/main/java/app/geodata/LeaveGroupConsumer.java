/*
 * Sends the leave-group outcome back to the mini app through the controller's bridge. The value
 * goes either as {"result": value} or as a failure for the LEAVE_GROUP method.
 */
package app.geodata;

import org.json.JSONObject;

import photo.access.BridgeMethod;

/**
 * Reply of the groups.leave request to the mini app: kind 2 sends the result, kind 3 the error.
 */
public final class LeaveGroupConsumer implements io.reactivex.functions.Consumer<Object> {
    public final LeaveGroupController controller;
    public final int kind;

    public LeaveGroupConsumer(LeaveGroupController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        // With no bridge the outcome is dropped and nothing is sent.
        if (controller.bridge == null) {
            return;
        }
        // Only kind 3 takes the error path, where the value must be a Throwable for the cast. Any
        // other kind sends the value as the result.
        if (kind == 3) {
            controller.bridge.sendFailure(BridgeMethod.LEAVE_GROUP, (Throwable) value);
        } else {
            controller.bridge.sendResult(BridgeMethod.LEAVE_GROUP, new JSONObject().put("result", value));
        }
    }
}
