/*
 * Builds the error action sent back to the web app when an add-to-home-screen request fails, and
 * reports the AddToHomeScreen method it belongs to.
 */
package app.webview.handlers;

import app.bridge.error.ClientErrorResponse;
import app.webapp.events.AddToHomeScreenError;
import app.webapp.events.BridgeAction;
import app.webapp.events.WebAppMethod;
import photo.access.WebImageProvider;

public final class AddToHomeScreenActionFactory implements WebImageProvider {
    @Override
    public final BridgeAction load(ClientErrorResponse error) {
        // Only the error response changes from call to call; the other two constructor arguments
        // are fixed.
        return new AddToHomeScreenError(null, error, 1);
    }
    @Override
    public WebAppMethod getPlaceholder() {
        return WebAppMethod.AddToHomeScreen;
    }
}
