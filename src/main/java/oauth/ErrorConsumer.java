/*
 * Turns a Throwable into a short toast whose text ErrorMapper derives from the error, logs it as a
 * failure and then invokes onCancel. The Activity serves as the Context for both the error mapping
 * and the toast.
 */
package oauth;

import android.app.Activity;
import android.widget.Toast;

import logging.Logger2;

import app.font.Intrinsics;

import currency.drawable.Consumer;

import app.phone.ErrorMapper;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final Activity activity;
    public final functions.Action0 onCancel;

    @Override
    public final void accept(Object obj) {
        // Both branches do the same work; kind only changes the parameter name the null check
        // reports for the activity.
        switch (this.kind) {
            case 0:
                Activity activity2 = this.activity;
                functions.Action0 action0 = this.onCancel;
                // obj must be a non-null Throwable: a wrong type fails the cast, and null fails
                // the expression check before the toast.
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(activity2, "$context");
                Intrinsics.checkNotNullParameter(action0, "$onCancel");
                Intrinsics.checkNotNullExpressionValue(e, "it");
                Toast.makeText(activity2, ErrorMapper.toVkError(activity2, e).text, 0).show();
                Logger2.log2(new Logger2.Failure(e));
                action0.invoke();
                return;
            default:
                Activity activity3 = this.activity;
                functions.Action0 action02 = this.onCancel;
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(activity3, "$activity");
                Intrinsics.checkNotNullParameter(action02, "$onCancel");
                Intrinsics.checkNotNullExpressionValue(e2, "it");
                Toast.makeText(activity3, ErrorMapper.toVkError(activity3, e2).text, 0).show();
                Logger2.log2(new Logger2.Failure(e2));
                // onCancel is reached only after the toast and the log call return, so an
                // exception from either one skips it.
                action02.invoke();
                return;
        }
    }

    public ErrorConsumer(Activity activity, functions.Action0 onCancel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.onCancel = onCancel;
    }
}
