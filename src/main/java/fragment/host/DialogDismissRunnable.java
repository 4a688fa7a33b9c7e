package fragment.host;

/**
 * Runs when the request's delay is over: shows the holder's dialog unless the request has ended (and so
 * dismissed the holder) before, so a quick request never flashes a dialog.
 */
public final class DialogDismissRunnable implements Runnable {
    public final DialogHolder holder;

    public DialogDismissRunnable(DialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.show();
    }
}
