/*
 * Contract that turns a client error response into a bridge action and supplies a placeholder web
 * app method.
 */
package photo.access;

import app.bridge.error.ClientErrorResponse;

import app.webapp.events.BridgeAction;
import app.webapp.events.WebAppMethod;

public interface WebImageProvider {
    BridgeAction load(ClientErrorResponse errorResponse);

    WebAppMethod getPlaceholder();
}
