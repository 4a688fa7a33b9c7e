package fragment.host;

import core.AppSchedulers;
import io.reactivex.disposables.Disposable;
import rs.Function0;

/**
 * The progress dialog of one request (ui.dialog.Dialogs.withDialog): made by provider when its delay
 * is over, unless the request has ended by then; cancelling it disposes the request. provider is also
 * the token of everything posted for it, so dismiss drops what is still pending.
 */
public final class DialogHolder {
    public final Function0<? extends Dialog> provider;
    public Disposable disposable;
    public Dialog dialog;
    public boolean finished;

    public DialogHolder(Function0<? extends Dialog> provider) {
        this.provider = provider;
    }

    /** Shows the dialog, unless the request has ended already. */
    public void show() {
        if (finished || dialog != null) {
            return;
        }
        dialog = provider.invoke();
        dialog.show(() -> {
            if (disposable != null) {
                disposable.dispose();
            }
            dismiss();
        });
    }

    /** The request ended (or was cancelled): nothing more is shown, and a shown dialog goes away. */
    public void dismiss() {
        finished = true;
        AppSchedulers.SCHEDULER.cancel(provider);
        AppSchedulers.runOnMain(provider, () -> {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        });
    }
}
