/*
 * Builds two AppsRequest calls. One sends apps.remove with a block id. The other sends
 * apps.setActionShown with an app id, the show type's value and an action type.
 */
package api.requests;

import analytics2.ActionType;
import app.requests.AppsRequest;

public final class AppRemoveRequest extends AppsRequest {
    public AppRemoveRequest(long blockId) {
        super("apps.remove", 0);
        putLong("id", blockId);
    }

    public AppRemoveRequest(long appId, ActionType showLeft, String actionType) {
        super("apps.setActionShown", 0);
        this.putLongValue("app_id", appId);
        this.putStringValue("show_type", showLeft.getValue());
        this.putStringValue("action_type", actionType);
    }
}
