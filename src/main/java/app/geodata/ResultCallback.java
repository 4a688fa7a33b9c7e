/*
 * One Consumer class serves several outcomes of the allow-messages flow, chosen by type. Type 2
 * reports success to the page and logs an "allow" analytics event; every other type treats its
 * argument as a Throwable and sends it as an AllowMessagesFromGroupError. checkAllowed uses type 0
 * for request failures, and StatusCallback uses type 1 for account lookup failures. Each branch
 * skips the page when presenter.view is null.
 */
package app.geodata;

import app.analytics.Analytics;
import app.bridge.error.ClientErrorResponse;
import app.webapp.events.AllowMessagesFromGroupError;
import app.webapp.events.AllowMessagesFromGroupResponse;
import app.webapp.events.WebAppMethod;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import photo.access.BridgeApi;
import photo.access.BridgeHelper;

public final class ResultCallback implements Consumer
{
    public final AllowMessagesController presenter;

    public final int type;

    @Override
    public final void accept (final Object arg)
    {
        // Throws NullPointerException on the first call if the callback was built with a null
        // presenter.
        Intrinsics.checkNotNullParameter (presenter, "this$0");
        
        switch (type)
        {
            case 0:
            {
                // createClientError receives the throwable here, unlike the no-cause errors
                // AllowMessagesController sends for bad input.
                final Throwable throwable = (Throwable) arg;
                final BridgeApi view = presenter.view;

                if (view != null)
                {
                    final WebAppMethod method = WebAppMethod.AllowMessagesFromGroup;
                    final ClientErrorResponse error = BridgeHelper.INSTANCE.createClientError (method, view, throwable);

                    view.sendAction (method, new AllowMessagesFromGroupError (null, error, 1));
                }

                return;
            }
            case 1:
            {
                final Throwable throwable = (Throwable) arg;
                final BridgeApi view = presenter.view;

                if (view != null)
                {
                    final WebAppMethod method = WebAppMethod.AllowMessagesFromGroup;
                    final ClientErrorResponse error = BridgeHelper.INSTANCE.createClientError (method, view, throwable);

                    view.sendAction (method, new AllowMessagesFromGroupError (null, error, 1));
                }

                return;
            }
            case 2:
            {
                // The argument is ignored, and success is reported with allowed set to true.
                final BridgeApi view = presenter.view;

                if (view != null)
                {
                    final WebAppMethod method = WebAppMethod.AllowMessagesFromGroup;
                    final AllowMessagesFromGroupResponse.AllowMessagesFromGroupData data = new AllowMessagesFromGroupResponse.AllowMessagesFromGroupData (true, null, 2);

                    view.sendResult (method, new AllowMessagesFromGroupResponse (null, data, 1));
                }

                // Analytics is logged even when no view is attached to receive the result.
                final Analytics analytics = presenter.analytics;

                if (analytics != null)
                    analytics.logEvent ("allow_messages_from_group", "allow");

                return;
            }
            default:
            {
                // Any type other than 0, 1 and 2 lands here and behaves like 0 and 1.
                final Throwable throwable = (Throwable) arg;
                final BridgeApi view = presenter.view;

                if (view != null)
                {
                    final WebAppMethod method = WebAppMethod.AllowMessagesFromGroup;
                    final ClientErrorResponse error = BridgeHelper.INSTANCE.createClientError (method, view, throwable);

                    view.sendAction (method, new AllowMessagesFromGroupError (null, error, 1));
                }

                return;
            }
        }
    }

    public ResultCallback (final AllowMessagesController presenter, final int type)
    {
        super();

        this.type = type;
        this.presenter = presenter;
    }
}
