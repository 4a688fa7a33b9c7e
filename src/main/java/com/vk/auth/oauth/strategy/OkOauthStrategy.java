/*
 * Runs a login flow whose first step is built from OAuthResultCallable, with the IO and
 * main-thread schedulers attached. It shows a dialog for the activity and subscribes ViewConsumer
 * and ContextErrorConsumer, each built with flag 1, and disposes the subscription when the
 * activity is destroyed. onActivityResult passes the returned intent to the manager singleton and
 * returns its answer, turning any thrown error into false.
 */
package com.vk.auth.oauth.strategy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.u_2;

import com.vk.oauth.ok.VkOkOauthManager;

import common.CommonUtils;

import ui.dialog.Dialogs;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import app.ui4.ActivityLifecycleKt;

import oauth.ActionRunnable;
import oauth.ContextErrorConsumer;
import oauth.OAuthResultCallable;
import oauth.ViewConsumer;

import ru.ok.android.sdk.OkListener;

import strategies.OAuthStrategy;

import tracking.OauthSource;

import vr.r_2;

import java.util.Objects;

public abstract class OkOauthStrategy implements OAuthStrategy {

    public final u_2 oauthManager;

    public final u_2 analytics;

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Object marker;
        try {
            // The listener overrides nothing, so only the value returned by the call is used.
            marker = VkOkOauthManager.INSTANCE.onOAuthCodeFlowResult(requestCode, resultCode, data, new OkListener() {});
        } catch (Throwable th) {
            // A thrown error is stored as a failure marker instead of propagating, and the return
            // below checks for Result.Failure.
            marker = CommonUtils.createFailure(th);
        }

        // A failure gives false; otherwise the stored value is cast to Boolean, so a non-Boolean
        // value would throw ClassCastException here.
        return ((Boolean)((marker instanceof Result.Failure) ? false : marker));
    }

    @Override
    public void startAuth(Activity activity, Bundle bundle) {
        analytics.G();

        u_2 oAuthTracker = oauthManager;
        OkFinishActivity okFinishActivity = new OkFinishActivity(activity);
        Objects.requireNonNull(oAuthTracker);

        OAuthResultCallable callable = new OAuthResultCallable(activity, 0);

        io.reactivex.disposables.Disposable disposable = Dialogs.withDialog(new r_2<>(callable).D(io.reactivex.schedulers.Schedulers.io()).w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).k(new ActionRunnable(okFinishActivity, 1)), activity, 0L, null, 6)
                .B(new ViewConsumer(oAuthTracker, activity, 1), new ContextErrorConsumer(activity, okFinishActivity, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION);

        // Disposing on destroy stops the pending step, so its consumers do not act on a destroyed
        // activity.
        ActivityLifecycleKt.registerDestroyCallback(activity, new OkDisposeAction(disposable));
    }

    public OkOauthStrategy(u_2 oAuthTracker, Context context) {
        Intrinsics.checkNotNullParameter(oAuthTracker, "oauthManager");
        Intrinsics.checkNotNullParameter(context, "context");
        oauthManager = oAuthTracker;
        // The context is only checked for null and is not kept, because nothing in this class
        // reads it.
        this.analytics = new u_2(OauthSource.OAUTH_OK);
    }
}
