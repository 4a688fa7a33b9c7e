package app.superapp.bridge;

import android.content.Context;
import android.view.View;

import ui.ViewContract;

/**
 * A mini app's bridge to the host: the contract that answers the app's bridge calls, the view its
 * dialogs are posted on, and whether the bridge is connected (cleared when the connection ends).
 */
public class SuperappBridge {
    /** The companion of the bridge's statics; it holds nothing of its own. */
    public static final class Companion {
    }

    /** The holder of the shared bridge state; it holds nothing of its own. */
    public static final class Holder {
    }

    public static final Companion Companion = new Companion();
    public static final Holder holder = new Holder();

    public final Context context;
    public final ViewContract contract;
    /** The view the bridge's dialogs are posted on; null when none is shown. */
    public View hostView;
    public boolean connected;
    /** The presenter of the mini app the bridge serves; null until its screen hands it in. */
    public host.ActivityHost.MiniAppPresenter presenter;

    public SuperappBridge(Context context, ViewContract contract) {
        this.context = context;
        this.contract = contract;
    }
}
