/*
 * Coordinates snackbars through two static slots, current and next, guarded by lock. Records hold
 * their callbacks by WeakReference, so a callback that has been collected counts as gone. show
 * acts only when the given callback is the current one: it clears current and promotes the queued
 * record, calling its onShown. dispatchDismiss cancels the callback's pending handler messages and
 * then reports the event.
 */
package ui.snackbar;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import com.vk.core.snackbar.Snackbar;

public final class SnackbarManager {
    /**
     * All state is static and INSTANCE is null, so members are reached through the class.
     */
    public static final SnackbarManager INSTANCE = null;
    public static SnackbarRecord current;
    public static SnackbarRecord next;

    /**
     * In this code, current and next are read and written only while holding this lock, which
     * SnackbarShowRunnable also takes.
     */
    public static final Object lock = new Object();
    public static final Handler handler = new Handler(Looper.getMainLooper(), SnackbarHandlerCallback.INSTANCE);

    public interface SnackbarCallback {
        void onDismissed(Snackbar.DismissEvent dismissEvent);

        void onShown();
    }

    public static final class SnackbarRecord {
        public boolean paused;
        /**
         * A value of -1 schedules no timeout in SnackbarShowRunnable.
         */
        public final long durationMs;
        public final WeakReference<SnackbarCallback> callbackRef;

        public SnackbarRecord(SnackbarCallback snackbarCallback, long j) {
            this.durationMs = j;
            this.callbackRef = new WeakReference<>(snackbarCallback);
        }
    }

    public static final void show(SnackbarCallback snackbarCallback) {
        Intrinsics.checkNotNullParameter(snackbarCallback, "callback");

        Object obj = lock;
        synchronized (obj) {
            if (isCurrent(snackbarCallback)) {
                current = null;
                SnackbarRecord snackbarRecord = next;
                if (snackbarRecord != null) {
                    current = snackbarRecord;
                    next = null;
                    Reference<SnackbarCallback> reference = snackbarRecord.callbackRef;
                    Unit unit;
                    SnackbarCallback callback;

                    // If the queued callback has been collected, current goes back to null instead
                    // of keeping a record that nobody can show.
                    if (reference != null && (callback = reference.get()) != null) {
                        callback.onShown();
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    if (unit == null) {
                        current = null;
                    }
                }
            }
        }
    }

    /**
     * Matches by equality against the weakly held callback, so a collected callback never matches;
     * callers hold lock.
     */
    public static boolean isCurrent(SnackbarCallback snackbarCallback) {
        SnackbarRecord snackbarRecord = current;
        if (snackbarRecord != null) {
            return Intrinsics.areEqual(snackbarRecord.callbackRef.get(), snackbarCallback);
        }
        return false;
    }

    public static boolean dispatchDismiss(SnackbarRecord record, Snackbar.DismissEvent event) {
        if (record != null) {
            Reference<SnackbarCallback> reference = record.callbackRef;
            if (reference != null) {
                SnackbarCallback callback = reference.get();
                if (callback != null) {
                    // Returns true only when a live callback received the event.
                    handler.removeCallbacksAndMessages(callback);
                    callback.onDismissed(event);
                    return true;
                }
            }
        }
        return false;
    }
}
