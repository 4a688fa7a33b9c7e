package fragment.host;

import kr.d_2;

/**
 * Runs on the main thread when the request is subscribed: the holder keeps the request's handle, so
 * that cancelling the dialog it shows later disposes the request.
 */
public final class DialogShowCallback implements Runnable {
    public final DialogHolder holder;
    public final d_2 disposable;

    public DialogShowCallback(DialogHolder holder, d_2 disposable) {
        this.holder = holder;
        this.disposable = disposable;
    }

    @Override
    public void run() {
        holder.disposable = disposable;
    }
}
