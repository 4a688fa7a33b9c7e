/*
 * Receives the server's AllowMessagesStatus for one request and decides whether the page's request
 * is already satisfied. If it is not, it asks the view for access through AllowMessagesProvider.
 * When access is granted, it loads the group's account and passes that account, together with the
 * status, to a ResultDispatcher.
 */
package app.geodata;

import app.account.AccountManager;
import app.analytics.Analytics;
import app.auth.session.ResultDispatcher;
import app.messages.AllowMessagesStatus;
import app.superapp.SuperappServices;
import app.webapp.events.AllowMessagesFromGroupResponse;
import app.webapp.events.WebAppMethod;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import photo.access.BridgeApi;

public final class StatusCallback implements Consumer
{
    public final AllowMessagesController owner;
    public final AllowMessagesController.Params params;
    public final long groupId;

    @Override
    public final void accept (final Object arg)
    {
        final AllowMessagesStatus status = (AllowMessagesStatus) arg;

        Intrinsics.checkNotNullParameter (owner, "this$0");
        Intrinsics.checkNotNullParameter (params, "$params");
        Intrinsics.checkNotNullExpressionValue (status, "status");

        // Every requested intent is already allowed
        if (status.allowed && CollectionsKt.minus (params.intents, status.intents).isEmpty())
        {
            BridgeApi view = owner.view;

            if (view != null)
            {
                AllowMessagesFromGroupResponse.AllowMessagesFromGroupData allowMessagesFromGroupData = new AllowMessagesFromGroupResponse.AllowMessagesFromGroupData (true, null, 2);

                view.sendResult (WebAppMethod.AllowMessagesFromGroup,
                                 new AllowMessagesFromGroupResponse (null, allowMessagesFromGroupData, 1));
            }

            Analytics analytics = owner.analytics;

            if (analytics != null)
                analytics.logEvent ("allow_messages_from_group", "allow");
        }

        else
        {
            AllowMessagesProvider provider = new AllowMessagesProvider ();
            BridgeApi view = owner.view;

            // If there is no view, or requestAccess returns false, nothing is sent back to the
            // page from here.
            if (view != null && view.requestAccess (provider, true))
            {
                // The account lookup is skipped when the host has no disposable container; a
                // lookup failure goes to ResultCallback type 1.
                CompositeDisposable compositeDisposable = owner.getDisposable();

                if (compositeDisposable != null)
                    compositeDisposable.add (((AccountManager) SuperappServices.getSuperappApi()
                                                             .superappStorage).getAccount (groupId)
                                                                              .subscribe (new ResultDispatcher (owner, status),
                                                                                          new ResultCallback (owner, 1), Functions.EMPTY_ACTION));
            }
        }
    }

    /**
     * groupId is passed apart from params because the account lookup uses checkAllowed's argument.
     */
    public StatusCallback (final AllowMessagesController owner, final AllowMessagesController.Params params, final long groupId)
    {
        super();

        this.owner = owner;
        this.params = params;
        this.groupId = groupId;
    }
}
