/*
 * Builds the error action sent back to the web app when an allow-messages-from-group request
 * fails, and reports the AllowMessagesFromGroup method it belongs to.
 */
package app.webview.handlers;

import app.bridge.error.ClientErrorResponse;
import app.webapp.events.AllowMessagesFromGroupError;
import app.webapp.events.BridgeAction;
import app.webapp.events.WebAppMethod;
import photo.access.WebImageProvider;

public final class AllowMessagesFromGroupActionFactory implements WebImageProvider {
    @Override
    public final BridgeAction load(ClientErrorResponse error) {
        // Only the error response changes from call to call; the other two constructor arguments
        // are fixed.
        return new AllowMessagesFromGroupError(null, error, 1);
    }
    @Override
    public WebAppMethod getPlaceholder() {
        return WebAppMethod.AllowMessagesFromGroup;
    }
}
