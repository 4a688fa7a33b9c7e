/*
 * Handles the exchange-token auth call from a mini app. authWithToken builds an auth request from
 * the token and the current sign-up metadata and passes it to runAuth. runAuth chains two
 * AuthResultConsumer instances onto it, kind 0 for success and kind 1 for errors, and ties the
 * resulting Disposable to the hosting activity. onAuthSuccess clears the stored auth result,
 * answers AUTH_BY_EXCHANGE_TOKEN with result true and then invokes the callback given to the
 * constructor.
 */
package ads.bridge;

import android.content.Context;

import com.vk.dto.common.id.UserId;

import org.json.JSONObject;

import app.auth.AuthManager;
import app.auth.AuthMetaInfo;
import app.auth.AuthState;
import app.auth.HashSenderTask;
import app.auth.SignUpData2;
import app.auth.login.JsonHelper;
import app.auth.login.ResultDispatcher;
import app.core2.AppUtils;
import app.sdk.AuthBridge;
import app.superapp.SuperappServices;
import auth4.AuthCredentials;
import app.auth.model.AuthResult;
import host.ActivityHost;
import host.ActivityHost.MiniAppPresenter;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import app.webview.handlers.MiniAppBridge;
import kotlin.jvm.internal.Intrinsics;

public final class AuthController {

    public final Context appContext;

    public final AuthCredentials authRouter;

    public final rs.l_2<AuthResult, kotlin.Unit> onAuthSuccessCallback;

    public final MiniAppBridge bridge;

    public AuthController(Context context, AuthCredentials authRouter, MiniAppBridge bridge,
                          rs.l_2<? super AuthResult, kotlin.Unit> onSuccess) {

        Intrinsics.checkNotNullParameter(context, "context");

        this.authRouter = authRouter;
        this.bridge = bridge;
        this.onAuthSuccessCallback = (rs.l_2<AuthResult, kotlin.Unit>) onSuccess;

        // Keeps the application context rather than the context that was passed in.
        this.appContext = context.getApplicationContext();
    }

    public final void authWithToken(String token) {

        com.vk.auth.VkAuthFlow vkAuthFlow = com.vk.auth.VkAuthFlow.instance;

        Context context = this.appContext;

        Intrinsics.checkNotNullExpressionValue(context, "appContext");

        UserId id = UserId.DEFAULT;

        AuthState state = null;

        try {

            // A failure to read the auth state is swallowed and treated like having no state.
            state = AuthManager.INSTANCE.getAuthState();

        } catch (Throwable ignored) {
        }

        SignUpData2 signUpData;
        AuthMetaInfo meta;

        // Falls back to AuthMetaInfo.DEFAULT when the state, its signUpData or its currentState is
        // missing.
        if (state == null || (signUpData = state.signUpData) == null || (meta = signUpData.currentState) == null) {
            AuthMetaInfo emptyMeta = AuthMetaInfo.EMPTY;

            AuthMetaInfo emptyMeta2 = AuthMetaInfo.EMPTY;

            meta = AuthMetaInfo.DEFAULT;
        }

        runAuth(com.vk.auth.VkAuthFlow.authWithExchangeToken(vkAuthFlow, context,
                token, id, meta, null, null, 48));
    }

    public final void runAuth(jr.j_2<AuthResult> observable) {

        // The current access token is read on every runAuth call and handed to the
        // ResultDispatcher in the chain.
        String token = AuthBridge.AuthBridgeDefaults.getAuth(SuperappServices.getSuperappAuth(), null, 1, null).accessToken;

        io.reactivex.disposables.Disposable disposable = observable.m(new ResultDispatcher(token)).k(HashSenderTask.PLAIN_HASH).B(new AuthResultConsumer(this, 0),
                new AuthResultConsumer(this, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION);

        MiniAppPresenter miniAppPresenter = this.bridge.presenter;

        ActivityHost activityHost = null;

        if (miniAppPresenter != null) {
            activityHost = miniAppPresenter.getView();
        }

        // activityHost is null when there is no presenter or no view, and it is passed on as is.
        AppUtils.disposeWithActivity(disposable, activityHost);
    }

    public final void onAuthSuccess(AuthResult authResult) {

        // The stored auth result is cleared before the page is answered, as the error paths in
        // AuthResultConsumer and UserDeniedAction also do.
        SuperappServices.getSuperappApi().setAuthResult(null);

        JSONObject result = JsonHelper.createJsonObject("result", true, "JSONObject().put(\"result\", true)");

        BridgeResponses.BridgeResponseSender.sendResult(this.bridge, BridgeMethod.AUTH_BY_EXCHANGE_TOKEN, result, null, 4, null);

        this.onAuthSuccessCallback.b(authResult);
    }
}
