/*
 * Groups what a share flow needs: the context, the browser view, the host callback, the sharing
 * controller and a start time supplied by the caller. Each instance creates its own
 * CompositeDisposable in store, so the subscriptions of this share can be disposed of together.
 */
package app.superapp.bridge;

import android.content.Context;

import sharing.SharingController;
import ui.ViewContract;

public final class ShareContext {
    public final ViewContract browser;
    public final Context context;
    public final BridgeHandler.Callback callback;
    public final SharingController sharing;
    public final io.reactivex.disposables.CompositeDisposable store;
    public final long startedAt;

    public ShareContext(Context context, ViewContract browser, long startedAt, BridgeHandler.Callback callback, SharingController sharingController) {
        this.context = context;
        this.browser = browser;
        this.startedAt = startedAt;
        this.callback = callback;
        this.sharing = sharingController;
        this.store = new io.reactivex.disposables.CompositeDisposable();
    }
}
