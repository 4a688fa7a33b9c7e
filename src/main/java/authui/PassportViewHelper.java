package authui;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import progress.DialogHost;
import rs.Function1;
import ui.dialog.ActivityDialogFactory;
import ui.dialog.Dialogs;

/**
 * What a passport view does through its hosting activity: the blocking progress dialog, the dialog
 * provider for requests, errors and messages as toasts.
 */
public final class PassportViewHelper {
    public final FragmentActivity activity;
    public final DialogHost dialogHost;
    public final Function1 listener = ActivityDialogFactory.INSTANCE;

    public PassportViewHelper(FragmentActivity activity) {
        this.activity = activity;
        this.dialogHost = new DialogHost(activity);
    }

    public void showError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** The single with the request's progress dialog (shown after the default 300 ms). */
    public <T> jr.q_2<T> wrapSingle(jr.q_2<T> single) {
        return Dialogs.withDialogCompletable(single, activity, 0L, listener, 2);
    }
}
