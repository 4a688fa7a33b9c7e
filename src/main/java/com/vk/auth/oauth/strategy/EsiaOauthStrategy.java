/*
 * Runs a login flow in two steps that share the tracker and the analytics object set in the
 * constructor. startAuth sends a signature request built from the AuthConfig credentials and
 * device id, shows a dialog for the activity while it runs, and subscribes ViewConsumer and
 * ContextErrorConsumer. The subscription is disposed when the activity is destroyed.
 * onActivityResult later maps the returned intent to a success or an error callback. The concrete
 * subclass must implement EsiaAuthResultCallback, because both outcome branches cast this to it
 * and would otherwise throw ClassCastException.
 */
package com.vk.auth.oauth.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.u_2;

import api.ApiManager;

import com.vk.auth.oauth.esia.VkEsiaAuthResult;
import com.vk.auth.oauth.esia.VkEsiaOauthManager;

import common.CommonUtils;

import config.AuthConfig;

import app.core2.AppUtils;

import ui.dialog.Dialogs;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.ActivityLifecycleKt;

import app.auth.session.WarningLogger;

import oauth.ActionRunnable;
import oauth.ContextErrorConsumer;
import oauth.EsiaAuthResultCallback;
import oauth.ViewConsumer;

import auth.token.EsiaSignatureRequest;

import strategies.OAuthStrategy;

import tracking.OauthSource;

import java.util.Objects;

import ru.pelraro.mailnews.R;

public abstract class EsiaOauthStrategy implements OAuthStrategy {

    public final u_2 oauthManager;

    public final Context context;

    public final u_2 analytics;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The manager singleton decodes the request code, result code and intent into Success,
        // Fail or Invalid.
        VkEsiaAuthResult authResult = VkEsiaOauthManager.INSTANCE.onActivityResult(requestCode, resultCode, data);

        WarningLogger.logWarning("Esia result: " + authResult);

        if (authResult instanceof VkEsiaAuthResult.Success) {
            analytics.x();
            ((EsiaAuthResultCallback) this).onAuthSuccess(((VkEsiaAuthResult.Success) authResult).getAuthCode(), null);
        } else if (authResult instanceof VkEsiaAuthResult.Fail) {
            analytics.w();
            // Every Fail is reported as the same generic network-error string, whatever its cause.
            String message = context.getString(R.string.vk_common_network_error);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026.vk_common_network_error)");
            ((EsiaAuthResultCallback) this).onAuthError(message);
        }
        // Only Invalid gives false, so a Fail still counts as a result this strategy handled.
        return !Intrinsics.areEqual(authResult, VkEsiaAuthResult.Invalid.INSTANCE);
    }

    @Override
    public void startAuth(Activity activity, Bundle bundle) {
        analytics.G();

        u_2 oAuthTracker = oauthManager;
        // Reference to activity.finish(), given to both ActionRunnable and ContextErrorConsumer.
        EsiaFinishActivity esiaFinishActivity = new EsiaFinishActivity(activity);
        Objects.requireNonNull(oAuthTracker);
        Objects.requireNonNull((ApiManager) CommonUtils.getConfig().apiManager);
        AuthConfig authConfig = AuthConfig.INSTANCE;

        // The request takes the client id, client secret and device id from the AuthConfig
        // singleton and is converted to an observable with AuthConfig's API config.
        io.reactivex.disposables.Disposable disposable = Dialogs.withDialog(AppUtils.toObservable(new EsiaSignatureRequest(authConfig.getClientId(), authConfig.getClientSecret(), authConfig.getDeviceId()),
                authConfig.getApiConfig(), null, null, false, null, 30).k(new ActionRunnable(esiaFinishActivity, 0)), activity, 0L, null, 6)
                .B(new ViewConsumer(oAuthTracker, activity, 0), new ContextErrorConsumer(activity, esiaFinishActivity, 0), io.reactivex.internal.functions.Functions.EMPTY_ACTION);

        // Disposing on destroy stops the pending request, so its consumers do not act on a
        // destroyed activity.
        ActivityLifecycleKt.registerDestroyCallback(activity, new EsiaDisposeAction(disposable));
    }

    public EsiaOauthStrategy(u_2 oAuthTracker, Context context) {
        Intrinsics.checkNotNullParameter(oAuthTracker, "oauthManager");
        Intrinsics.checkNotNullParameter(context, "context");
        oauthManager = oAuthTracker;
        this.context = context;
        this.analytics = new u_2(OauthSource.OAUTH_ESIA);
    }
}
