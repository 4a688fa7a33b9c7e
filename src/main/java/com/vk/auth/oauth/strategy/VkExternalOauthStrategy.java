/*
 * Connects an external OAuth flow to two abstract hooks. startAuth passes the activity, the bundle
 * and a finish reference to oauthManager.o, and disposes the returned subscription when the
 * activity is destroyed. onActivityResult decodes the returned intent. A success with an oauth
 * payload goes to onOauthSuccess; any other success goes to onAuthSuccess as a ProviderInfo built
 * from its profile fields. A Fail goes to the error method of VkExternalAuthResultCallback, which
 * the subclass must implement.
 */
package com.vk.auth.oauth.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.u_2;

import auth.ProviderInfo;

import com.vk.auth.oauth.vk.VkExternalOauthManager;
import com.vk.auth.oauth.vk.VkExternalOauthResult;

import common.CommonUtils;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import app.ui4.ActivityLifecycleKt;

import oauth.VkExternalAuthResultCallback;

import strategies.OAuthStrategy;

import ru.pelraro.mailnews.R;

public abstract class VkExternalOauthStrategy implements OAuthStrategy {

    public final u_2 oauthManager;

    public final Context context;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Object marker;
        try {
            VkExternalOauthResult authResult = VkExternalOauthManager.INSTANCE.onActivityResult(requestCode, resultCode, data);

            if (authResult instanceof VkExternalOauthResult.Success) {
                // A non-null oauth payload takes precedence; the ProviderInfo path is used only
                // when it is absent.
                if (((VkExternalOauthResult.Success) authResult).getOauth() != null) {
                    onOauthSuccess((VkExternalOauthResult.Success) authResult);
                } else {
                    // The same avatar value fills three consecutive parameters, and the later
                    // arguments are left as nulls and zeros.
                    onAuthSuccess(new ProviderInfo(((VkExternalOauthResult.Success) authResult).getUserId(),
                            ((VkExternalOauthResult.Success) authResult).getUuid(),
                            ((VkExternalOauthResult.Success) authResult).getToken(),
                            ((VkExternalOauthResult.Success) authResult).getExpireTime(),
                            ((VkExternalOauthResult.Success) authResult).getFirstName(),
                            ((VkExternalOauthResult.Success) authResult).getAvatar(),
                            ((VkExternalOauthResult.Success) authResult).getAvatar(),
                            ((VkExternalOauthResult.Success) authResult).getAvatar(),
                            ((VkExternalOauthResult.Success) authResult).getLastName(),
                            ((VkExternalOauthResult.Success) authResult).getPhone(),
                            null, null, 0, null, null, null, 0, 129024));
                }
            } else if (authResult instanceof VkExternalOauthResult.Fail) {
                String message = context.getString(R.string.vk_common_network_error);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri\u2026.vk_common_network_error)");
                ((VkExternalAuthResultCallback) this).onAuthError(message);
            }
            // This is computed after the callbacks have run, so true means the result was handled;
            // only Invalid gives false.
            marker =  !Intrinsics.areEqual(authResult, VkExternalOauthResult.Invalid.INSTANCE);
        } catch (Throwable th) {
            // Exceptions from the manager or from a subclass hook are caught here as well, so they
            // end as a false return instead of propagating.
            marker = CommonUtils.createFailure(th);
        }
        return (boolean) ((marker instanceof Result.Failure) ? false : marker);
    }

    public VkExternalOauthStrategy(u_2 oAuthTracker, Context context) {
        Intrinsics.checkNotNullParameter(oAuthTracker, "oauthManager");
        Intrinsics.checkNotNullParameter(context, "context");
        oauthManager = oAuthTracker;
        this.context = context;
    }

    /**
     * Called for a success without an oauth payload, with the user id, uuid, token, expiry time,
     * names, avatar and phone.
     */
    public abstract void onAuthSuccess(ProviderInfo providerInfo);

    /**
     * Called with the whole success result when it carries an oauth payload.
     */
    public abstract void onOauthSuccess(VkExternalOauthResult.Success success);

    @Override
    public void startAuth(Activity activity, Bundle bundle) {
        // This strategy builds no request of its own; it only keeps the returned subscription so
        // that it can be disposed on destroy.
        io.reactivex.disposables.Disposable oauthDisposable = oauthManager.o(activity, bundle, new VkExternalFinishActivity(activity));

        ActivityLifecycleKt.registerDestroyCallback(activity, new VkExternalDisposeAction(oauthDisposable));
    }
}
