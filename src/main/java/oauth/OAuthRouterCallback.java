/*
 * Receives the outcome of an OAuth activation request for an OAuthDelegate. It updates the
 * OAuthHost that it reaches through the delegate's host listener. Kind 0 handles a success value,
 * and any other kind handles a Throwable. Each path sets isActivated and isAlreadyLinked on the
 * host before the host finishes or shows an error. One specific API error is treated as a success,
 * with isAlreadyLinked set to true.
 */
package oauth;

import android.content.Context;

import java.util.Objects;

import api.ApiException;

import app.font.Intrinsics;
import app.phone.ErrorMapper;

import regex.StringSearch;

import logging.AuthWarning;
import logging.Logger2;

import currency.drawable.Consumer;

public final class OAuthRouterCallback implements Consumer {
    public final int kind;
    public final OAuthDelegate router;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OAuthDelegate delegate = this.router;
                // The Boolean is not inspected, so any emitted value counts as a successful
                // activation.
                Boolean activated = (Boolean) obj;
                Intrinsics.checkNotNullParameter(delegate, "this$0");
                Logger2.log2(new AuthWarning(delegate.serviceName + " activated!"));
                // delegate.host must be an OAuthHostListener; any other type fails this cast.
                OAuthHostListener listener = (OAuthHostListener) delegate.host;
                Logger2.log2(new AuthWarning("[OAuthDelegate] onSuccessActivated, service=" + listener.host.clientId));
                OAuthHost host = listener.host;
                host.isActivated = true;
                // Both flags are set before finish(), so they already hold the result when the
                // activity starts closing.
                host.isAlreadyLinked = false;
                host.activity.finish();
                return;
            default:
                OAuthDelegate delegate2 = this.router;
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(delegate2, "this$0");
                Logger2.log2(new Logger2.Failure(e));
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Only an ApiException with code 8 whose message contains the linked-service
                    // phrase becomes an already-linked success. A null message, another code or
                    // another exception type falls through to the general error path.
                    if (apiException.code == 8) {
                        String str = apiException.errorMessage;
                        boolean z = false;
                        if (str != null && StringSearch.contains(str, "user already linked with service", false, 2)) {
                            z = true;
                        }
                        if (z) {
                            OAuthHostListener listener2 = (OAuthHostListener) delegate2.host;
                            Logger2.log2(new AuthWarning("[OAuthDelegate] onAlreadyActivated, service=" + listener2.host.clientId));
                            OAuthHost host2 = listener2.host;
                            host2.isActivated = true;
                            host2.isAlreadyLinked = true;
                            host2.activity.finish();
                            return;
                        }
                    }
                }
                Context context = delegate2.getContext();
                Intrinsics.checkNotNullExpressionValue(e, "it");
                // ErrorMapper turns the throwable into display text and decides, through isToast,
                // whether it is shown as a toast or a dialog.
                ErrorMapper.VkError error = ErrorMapper.toVkError(context, e);
                OAuthHostListener listener3 = (OAuthHostListener) delegate2.host;
                Objects.requireNonNull(listener3);
                Logger2.log2(new AuthWarning("[OAuthDelegate] onError, service=" + listener3.host.clientId));
                OAuthHost host3 = listener3.host;
                host3.isActivated = false;
                host3.isAlreadyLinked = false;
                // A toast error closes the activity at once; a dialog error leaves it open, with
                // both flags false.
                if (error.isToast) {
                    host3.showToast(error.text);
                    listener3.host.activity.finish();
                    return;
                }
                host3.showDialog(error.text);
                return;
        }
    }

    public OAuthRouterCallback(OAuthDelegate router, int kind) {
        this.kind = kind;
        this.router = router;
    }
}
