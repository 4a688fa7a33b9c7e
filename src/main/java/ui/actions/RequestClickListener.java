/*
 * Handles the two buttons of a request dialog; both mark the RequestState behind the callback as
 * handled and dismiss the dialog. Mode 0 sends a SendAppRequest built from the state's app id,
 * recipient user id, message and request key. That request is wrapped by Dialogs.withDialog with
 * the host's context, and its subscription is kept in the host's CompositeDisposable. Any other
 * mode instead tells the host view that the request box ended with USER_DENIED.
 */
package ui.actions;

import android.view.View;

import api.requests.SendAppRequest;

import app.leaderboard.ApiApplication;

import app.superapp.bridge.BridgeHandler;
import app.superapp.bridge.SubscriptionCallback;

import com.vk.dto.common.id.UserId;

import app.init.ErrorDescriptor;

import app.ui5.AppHub;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import photo.access.BridgeMethod;

import app.sdk.DialogController;

import ui.dialog.Dialogs;

import requestbox.RequestState;

import app.requests.ResponseParser;

import app.superapp.SuperappServices;

import app.list.UserItem;

public final class RequestClickListener implements View.OnClickListener
{
    public final int mode;
    public final DialogController.RequestCallback callback;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
            {
                DialogController.RequestCallback callback = this.callback;
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // callback must be a RequestState, because every field used below is read through
                // this cast; any other implementation fails with ClassCastException.
                RequestState requestState = (RequestState) callback;
                // handled is set before the request is built, so it is already true even if a
                // later check throws.
                requestState.handled = true;
                io.reactivex.disposables.CompositeDisposable compositeDisposable = ((BridgeHandler) requestState.host).disposables;
                AppHub appHub = SuperappServices.getSuperappApi().networkClient;
                long j = ((ApiApplication) requestState.app).id;
                UserId userId = ((UserItem) requestState.user).id;
                String message = (String) requestState.message;
                String requestKey = (String) requestState.requestKey;
                Objects.requireNonNull(appHub);
                // A null user id, message or request key throws here, before any request is
                // created.
                Intrinsics.checkNotNullParameter(userId, "userTo");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                jr.j_2 observableWithDialog = Dialogs.withDialog(ResponseParser.request$default(new SendAppRequest(j, userId, message, requestKey), null, 1, null), ((BridgeHandler) requestState.host).context, 0L, null, 6);
                BridgeHandler bridgeHostSubscribeOn = (BridgeHandler) requestState.host;
                // The returned Disposable goes into the host's CompositeDisposable, so disposing
                // that container also disposes this subscription. The two SubscriptionCallback
                // objects differ only by their 1 and 0 argument.
                compositeDisposable.add(observableWithDialog.B(new SubscriptionCallback(bridgeHostSubscribeOn, 1), new SubscriptionCallback(bridgeHostSubscribeOn, 0), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
                // The dialog is dismissed at once, without waiting for the request to finish.
                dialog.dismiss();
                return;
            }
            default:
            {
                DialogController.RequestCallback callback = this.callback;
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                RequestState requestState = (RequestState) callback;
                requestState.handled = true;
                ((BridgeHandler) requestState.host).view.openScreen(BridgeMethod.SHOW_REQUEST_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                dialog.dismiss();
                return;
            }
        }
    }

    public RequestClickListener(DialogController.RequestCallback callback, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.dialog = dialog;
    }
}
