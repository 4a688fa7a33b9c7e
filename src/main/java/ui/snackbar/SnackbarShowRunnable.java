/*
 * Runs once a snackbar has appeared. It calls the snackbar's onShown hook, then, if the snackbar's
 * callback is the manager's current one, restarts the auto-dismiss timer for that record using the
 * record's duration.
 */
package ui.snackbar;

import android.os.Handler;
import android.os.Message;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.vk.core.snackbar.Snackbar;

public final class SnackbarShowRunnable extends Lambda implements Function0 {
    public final Snackbar snackbar;

    public SnackbarShowRunnable(Snackbar snackbar) {
        super(0);
        this.snackbar = snackbar;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> onShown = this.snackbar.onShown;
        if (onShown != null) {
            onShown.invoke();
        }
        SnackbarManager snackbarManager = SnackbarManager.INSTANCE;
        SnackbarManagerCallback snackbarCallback = this.snackbar.callback;
        Intrinsics.checkNotNullParameter(snackbarCallback, "callback");

        synchronized (SnackbarManager.lock) {
            if (SnackbarManager.isCurrent(snackbarCallback)) {
                SnackbarManager.SnackbarRecord record = SnackbarManager.current;
                Handler handler = SnackbarManager.handler;
                // Removing the earlier messages first keeps one pending timer per record, so a
                // second run restarts the countdown instead of adding another.
                handler.removeCallbacksAndMessages(record);
                long duration;
                if (record != null) {
                    duration = record.durationMs;
                } else {
                    duration = (long) 4000;
                }

                // A duration of -1 posts nothing, so no timer runs; any other value, such as 4000,
                // delivers message 0 after that many milliseconds.
                if (duration != -1) {
                    handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
