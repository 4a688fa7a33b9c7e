/*
 * Runs a login flow in two steps. startAuth sends a hashes request built from the client
 * credentials, the device id and the current session's token when a session exists. It shows a
 * dialog for the activity, delivers the result to a ResultDispatcher, and disposes the
 * subscription when the activity is destroyed. onActivityResult maps the returned intent to
 * Success, Error or Invalid and calls the success or error methods. The subclass supplies those
 * methods by implementing SberAuthResultCallback; otherwise the casts throw ClassCastException.
 */
package com.vk.auth.oauth.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.u_2;

import api.ApiManager;

import com.vk.oauth.sber.SberOauthResult;
import com.vk.oauth.sber.VkSberOauthManager;

import common.CommonUtils;

import config.AuthConfig;

import app.core2.AppUtils;

import ui.dialog.Dialogs;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.ActivityLifecycleKt;

import app.auth.login.ResultDispatcher;

import oauth.ActionRunnable;
import oauth.ErrorConsumer;
import oauth.SberAuthResultCallback;

import auth.token.HashesRequest;

import session.AuthSession;

import strategies.OAuthStrategy;

import tracking.OauthSource;

import java.util.Objects;

import ru.pelraro.mailnews.R;

public abstract class SberOauthStrategy implements OAuthStrategy {

    public final u_2 oauthManager;

    public final Context context;

    public final u_2 analytics;

    @Override
    public void startAuth(Activity activity, Bundle bundle) {
        analytics.G();

        u_2 oAuthTracker = oauthManager;
        SberFinishActivity sberFinishActivity = new SberFinishActivity(activity);
        Objects.requireNonNull(oAuthTracker);
        Objects.requireNonNull((ApiManager) CommonUtils.getConfig().apiManager);
        AuthConfig authConfig = AuthConfig.INSTANCE;
        AuthSession session;

        // Reading the lazy session forces it to initialise; when its value is null, the request is
        // built with a null token.
        io.reactivex.disposables.Disposable disposable = Dialogs.withDialog(
                AppUtils.toObservable(new HashesRequest(authConfig.getClientId(), authConfig.getClientSecret(), authConfig.getDeviceId(),
                        (session = (AuthSession) ((Lazy) AuthConfig.sessionLazy).getValue()) != null ? session.getToken() : null),
                        authConfig.getApiConfig(), null, null, false, null, 30).k(new ActionRunnable(sberFinishActivity, 3)), activity, 0L, null, 6)
                .B(new ResultDispatcher(activity), new ErrorConsumer(activity, sberFinishActivity, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION);

        // Disposing on destroy stops the pending request, so its consumers do not act on a
        // destroyed activity.
        ActivityLifecycleKt.registerDestroyCallback(activity, new SberDisposeAction(disposable));
    }

    public SberOauthStrategy(u_2 oAuthTracker, Context context) {
        Intrinsics.checkNotNullParameter(oAuthTracker, "oauthManager");
        Intrinsics.checkNotNullParameter(context, "context");
        oauthManager = oAuthTracker;
        this.context = context;
        this.analytics = new u_2(OauthSource.OAUTH_SBER);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The intent is passed first and resultCode is not passed at all, so the manager relies
        // only on the request code and the data.
        SberOauthResult result = VkSberOauthManager.Companion.onActivityResult(data, requestCode);

        if (result instanceof SberOauthResult.Success) {
            analytics.x();
            ((SberAuthResultCallback) this).onAuthSuccess(((SberOauthResult.Success) result).getAuthCode(), ((SberOauthResult.Success) result).getNonce());
        } else if (result instanceof SberOauthResult.Error) {
            analytics.w();
            String message = context.getString(R.string.vk_common_network_error);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026.vk_common_network_error)");
            ((SberAuthResultCallback) this).onAuthError(message);
        } else if (result instanceof SberOauthResult.Invalid) {
            // Only Invalid gives false; Success, Error and any other result type all reach the
            // true return.
            return false;
        }
        return true;
    }
}
