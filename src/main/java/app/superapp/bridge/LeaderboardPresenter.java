package app.superapp.bridge;

import android.content.Context;
import app.leaderboard.SuperAppItem;
import host.ActivityHost;
import java.util.concurrent.atomic.AtomicBoolean;
import photo.access.BridgeMethod;
import ui.ViewContract;

/**
 * What the mini app's boxes (subscription, share, dialogs) act on: the page's context and view, the
 * presenter of the mini app shown, and the subscription the user was sent to the subscriptions screen
 * for (SHOW_SUBSCRIPTION_BOX), kept until reset.
 */
public class LeaderboardPresenter {
    public final Context context;
    /** The page's view (the boxes answer the page through it). */
    public final ViewContract bridge;
    public final ActivityHost.MiniAppPresenter host;
    /** Set once a box's confirmation starts loading. */
    public final AtomicBoolean loadingState = new AtomicBoolean();
    /** What the page's placeholder shows; null while none is. */
    public Object placeholder;
    public boolean subscriptionPending;
    public SuperAppItem pendingItem;
    public BridgeMethod pendingMethod;

    public LeaderboardPresenter(Context context, ViewContract bridge, ActivityHost.MiniAppPresenter host) {
        this.context = context;
        this.bridge = bridge;
        this.host = host;
    }

    /** Ends the wait for the subscriptions screen: nothing is pending, the item kept is item (null: none). */
    public void reset(SuperAppItem item) {
        this.subscriptionPending = false;
        this.pendingItem = item;
        this.pendingMethod = null;
    }
}
