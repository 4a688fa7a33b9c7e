package ui.snackbar;

import android.os.Handler;
import android.os.Message;

import com.vk.core.snackbar.Snackbar;

/**
 * SnackbarManager's main-thread handler: message 0 (sent by SnackbarShowRunnable with the record, after the
 * record's duration) dismisses that snackbar as timed out, if it is still the current one.
 */
public final class SnackbarHandlerCallback implements Handler.Callback {
    public static final SnackbarHandlerCallback INSTANCE = new SnackbarHandlerCallback();

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        SnackbarManager.SnackbarRecord record = (SnackbarManager.SnackbarRecord) message.obj;
        synchronized (SnackbarManager.lock) {
            if (record != null && record == SnackbarManager.current) {
                SnackbarManager.dispatchDismiss(record, Snackbar.DismissEvent.TIMEOUT);
            }
        }
        return true;
    }
}
