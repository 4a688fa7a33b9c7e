/*
 * Handles a Throwable from an asynchronous step: it shows a short toast, logs the failure and then
 * invokes onCancel. The kind picks the toast text. Kind 0 maps the error through ErrorMapper, and
 * any other value uses the fixed vk_auth_error resource.
 */
package oauth;

import android.content.Context;
import android.widget.Toast;

import app.font.Intrinsics;
import app.phone.ErrorMapper;

import currency.drawable.Consumer;

import ru.pelraro.mailnews.R;

import logging.Logger2;

public final class ContextErrorConsumer implements Consumer {
    public final int kind;
    public final Context context;
    public final functions.Action0 onCancel;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                functions.Action0 action0 = this.onCancel;
                // obj must be a Throwable; any other type fails this cast before any toast is
                // shown.
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(action0, "$onCancel");
                Intrinsics.checkNotNullExpressionValue(e, "it");
                // Duration 0 is Toast.LENGTH_SHORT; the text comes from the mapped error, so
                // different failures can show different messages.
                Toast.makeText(context, ErrorMapper.toVkError(context, e).text, 0).show();
                Logger2.log2(new Logger2.Failure(e));
                action0.invoke();
                return;
            default:
                Context context2 = this.context;
                functions.Action0 action02 = this.onCancel;
                Throwable e2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(context2, "$context");
                Intrinsics.checkNotNullParameter(action02, "$onCancel");
                // This branch uses the error only for the log entry; the message is the same for
                // every failure.
                Toast.makeText(context2, R.string.vk_auth_error, 0).show();
                Logger2.log2(new Logger2.Failure(e2));
                // In both branches onCancel runs last, after the toast and the log call.
                action02.invoke();
                return;
        }
    }

    public ContextErrorConsumer(Context context, functions.Action0 onCancel, int kind) {
        this.kind = kind;
        this.context = context;
        this.onCancel = onCancel;
    }
}
