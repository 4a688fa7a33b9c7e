package fragment.host;

import io.reactivex.disposables.Disposable;

/**
 * Runs on the main thread when the request is subscribed: the holder keeps the request's handle, so
 * that cancelling the dialog it shows later disposes the request.
 */
public final class DialogShowCallback implements Runnable {
    public final DialogHolder holder;
    public final Disposable disposable;

    public DialogShowCallback(DialogHolder holder, Disposable disposable) {
        this.holder = holder;
        this.disposable = disposable;
    }

    @Override
    public void run() {
        holder.disposable = disposable;
    }
}
