package app.superapp.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ads.bridge.OrderBridge;
import analytics.EventTracker;
import app.init.ErrorDescriptor;
import photo.access.BridgeMethod;
import ru.pelraro.ctrl.LoadingDialog;
import app.leaderboard.ApiApplication;
import ui.ViewContract;

/**
 * Presenter of a shown mini app: answers the web app through its view, reads the app from its
 * model, and keeps the favorite/notification toggle of the menu.
 */
public class BridgeHandler {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /** Owner told about bridge events (the browser screen). */
    public interface Callback {
    }

    /** The app state the presenter reads. */
    public interface Model {
        long getCurrentId();

        EventTracker getTracker();

        State getState();

        boolean isGame();

        ApiApplication getApp();
    }

    /** Favorite/notification flags of the shown app. */
    public static class State {
        public boolean favorite;
        public boolean initialized;
        public boolean isAutoBuyEnabled;

        public boolean getIsAutoBuyEnabled() {
            return this.isAutoBuyEnabled;
        }
    }

    /** Menu switch for the current action. */
    public interface Toggle {
        void setChecked(boolean checked);

        void setOn(boolean on);

        void setPending(boolean pending);
    }

    public final Context context;
    public final ViewContract view;
    public final Model model;
    public final Callback callback;
    public Toggle toggle;
    /** Set once the app reported a subscription. */
    public boolean subscribed;
    /** Requests the screen runs for the web app (the request box's send), disposed with it. */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /** Actions run when the screen is left. */
    public final List<rs.a_2> pending = new ArrayList<>();

    public BridgeHandler(Context context, ViewContract view, Model model, Callback callback) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.callback = callback;
    }

    /** No order service runs in the app: the wait dialog closes and the order box is answered as not paid. */
    public void launchOrder(LoadingDialog dialog, ApiApplication app, OrderBridge.OrderInfo orderInfo) {
        dialog.dismiss();
        this.view.openScreen(BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
    }

    /** The user let the mini app send notifications (its request's OK): apps.allowNotifications, answered by kinds 17 and 18. */
    public void allowNotifications() {
        app.requests.ResponseParser.execute(new api.requests.AppNotificationsRequest("apps.allowNotifications", model.getCurrentId()), null, 1, null)
                .w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).B(new AppActionConsumer(this, 17), new AppActionConsumer(this, 18), io.reactivex.internal.functions.Functions.EMPTY_ACTION);
    }

    public void reload() {
        this.view.refresh();
    }

    public void updateMenu(boolean visible) {
        if (this.toggle != null) {
            this.toggle.setOn(visible);
        }
    }
}
