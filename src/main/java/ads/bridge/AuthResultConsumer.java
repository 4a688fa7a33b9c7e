/*
 * Handles both outcomes of AuthController.runAuth in one class, chosen by kind: 0 forwards the
 * object as an AuthResult to onAuthSuccess, and any other value treats it as a Throwable. On an
 * error it looks for the hosting FragmentActivity through the presenter's view and lets an
 * AuthErrorHandler try to recover. The handler is given RunAuthFunction for retries,
 * AuthSuccessFunction for success and UserDeniedAction for refusal. The stored auth result is
 * cleared and the error is sent on AUTH_BY_EXCHANGE_TOKEN only when there is no activity or the
 * handler declines the error.
 */
package ads.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthManager;
import app.auth.AuthMetaInfo;
import app.auth.AuthState;
import app.auth.SignUpData2;
import app.auth2.AuthErrorHandler;
import app.superapp.SuperappServices;
import app.auth.model.AuthResult;
import errors.AuthRequiredException;
import host.ActivityHost;
import host.ActivityHost.MiniAppPresenter;
import kotlin.jvm.internal.Intrinsics;
import logging.AuthError;
import logging.Logger2;
import photo.access.BridgeMethod;

public final class AuthResultConsumer implements io.reactivex.functions.Consumer {

    public final AuthController owner;

    /**
     * 0 selects the success path; every other value selects the error path.
     */
    public final int kind;

    public AuthResultConsumer(AuthController owner, int i) {
        this.kind = i;

        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {

        AuthController controller;
        switch (this.kind) {
            case 0:
                this.owner.onAuthSuccess((AuthResult) obj);
                return;
            default:
                controller = this.owner;
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(controller, "this$0");

                MiniAppPresenter miniAppPresenter = controller.bridge.presenter;

                FragmentActivity activity = null;

                if (miniAppPresenter != null) {
                    ActivityHost activityHost = miniAppPresenter.getView();

                    if (activityHost != null) {
                        Context context = activityHost.getActivity();

                        if (context != null) {
                            // Unwrap context wrappers until the hosting activity is found
                            while (!(context instanceof FragmentActivity) && (context instanceof ContextWrapper)) {
                                context = ((ContextWrapper) context).getBaseContext();

                                Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
                            }

                            // The loop stops either at a FragmentActivity or at a context that is
                            // not a wrapper, and the second case yields no activity.
                            if (!(context instanceof FragmentActivity)) {
                                context = null;
                            }

                            activity = (FragmentActivity) context;
                        }
                    }
                }

                // Without an activity the error is only logged here, and then falls through to the
                // bridge error below.
                if (activity == null) {
                    Logger2.log(new AuthError("Activity is null, wtf?"));
                    Intrinsics.checkNotNullExpressionValue(e, "error");
                } else {
                    AuthErrorHandler errorHandler = new AuthErrorHandler(activity, new RunAuthFunction(controller));

                    // Rebuilt with the same reason plus the controller's authRouter. Other errors
                    // pass to the handler unchanged.
                    if (e instanceof AuthRequiredException) {
                        e = new AuthRequiredException(((AuthRequiredException) e).reason, controller.authRouter);
                    }

                    Intrinsics.checkNotNullExpressionValue(e, "actualError");

                    AuthState state = null;

                    try {
                        state = AuthManager.INSTANCE.getAuthState();
                    } catch (Throwable ignored) {
                    }

                    SignUpData2 signUpData;
                    AuthMetaInfo meta;

                    // Uses the same fallback to AuthMetaInfo.DEFAULT as
                    // AuthController.authWithToken.
                    if (state == null || (signUpData = state.signUpData) == null || (meta = signUpData.currentState) == null) {
                        AuthMetaInfo emptyMeta = AuthMetaInfo.EMPTY;
                        AuthMetaInfo emptyMeta2 = AuthMetaInfo.EMPTY;
                        meta = AuthMetaInfo.DEFAULT;
                    }

                    // true means the handler has taken the error over, so nothing is sent to the
                    // page from here.
                    if (AuthErrorHandler.handleError$default(errorHandler, e, meta, new AuthSuccessFunction(controller),
                            new UserDeniedAction(controller), null, 16)) {
                        return;
                    }
                }

                // Reached when there is no activity or when the handler returned false.
                SuperappServices.getSuperappApi().setAuthResult(null);
                controller.bridge.sendError(BridgeMethod.AUTH_BY_EXCHANGE_TOKEN, e);
        }
    }
}
