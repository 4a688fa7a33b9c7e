/*
 * Supplies the AllowMessagesFromGroup method and wraps a client error into that method's error
 * event for StatusCallback's requestAccess call.
 */
package app.geodata;

import app.bridge.error.ClientErrorResponse;
import app.webapp.events.AllowMessagesFromGroupError;
import app.webapp.events.BridgeAction;
import app.webapp.events.WebAppMethod;
import photo.access.WebImageProvider;

public final class AllowMessagesProvider implements WebImageProvider
{
    @Override
    public BridgeAction load (final ClientErrorResponse error)
    {
        return new AllowMessagesFromGroupError (null, error, 1);
    }

    @Override
    public WebAppMethod getPlaceholder()
    {
        return WebAppMethod.AllowMessagesFromGroup;
    }
}
