package app.superapp.bridge;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;

import ads.bridge.OrderBridge;
import app.cache.AppCacheState;
import app.init.ErrorDescriptor;
import app.leaderboard.ApiApplication;
import app.statusbar.StatusBarStyler;
import fragment.host.ProgressDialog;
import photo.access.BridgeMethod;
import ui.ViewContract;

/**
 * The mini-app browser view the bridge actions report to: its web view contract, screen
 * controller, content/empty/console views and the dev console (eruda) state.
 */
public class BridgeController {
    /** Loading, status bar and url of the shown screen. */
    public interface ScreenController {
        StatusBarStyler getStatusBarStyler();

        boolean isStatusBarOnly();

        String getUrl();

        void requestLoad(boolean force);
    }

    /** Launch, display, navigation and style options of the shown app. */
    public interface AppParams {
        void setLaunchOption(Object option);

        void setDisplayOption(Object option);

        void setNavigationOption(Object option);

        void setStyleOption(Object option);
    }

    public final ViewContract viewContract;
    public final ScreenController screenController;
    public final AppParams appParams;
    public Object placeholderCallback;
    public app.screen.ScreenPresenter screenPresenter;
    public ViewGroup contentView;
    public ViewGroup emptyView;
    public ViewGroup consoleView;
    public Activity activity;
    /** Set when eruda must be loaded once the app parameters are known. */
    public boolean pendingErudaLoad;
    /** Set once the menu anchor is placed. */
    public boolean layoutAnchored;

    public BridgeController(ViewContract viewContract, ScreenController screenController, AppParams appParams) {
        this.viewContract = viewContract;
        this.screenController = screenController;
        this.appParams = appParams;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /** The dev console is on when the cached web app state says so. */
    public boolean isDevConsoleEnabled() {
        return ((AppCacheState) this.viewContract.getState().value).isDevConsoleShowed;
    }

    public void applyNavigationColor(int color) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.screenController.requestLoad(refreshing);
    }

    public void reload() {
        this.screenController.requestLoad(true);
    }

    public void onAppLoaded(ApiApplication app) {
        new ErudaConsoleUpdater(this).b(app);
    }

    /** No order service runs in the app: the order box is answered as not paid. */
    public void loadOrder(ProgressDialog job, ApiApplication app, OrderBridge.OrderInfo callback) {
        ViewContract.ViewContractDefaults.openScreen(this.viewContract, BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null, 4, null);
    }

    /** Loads the console script now, clearing the pending flag. */
    public static void loadEruda(BridgeController controller) {
        controller.pendingErudaLoad = false;
        controller.viewContract.onMessage("if (window.eruda) { eruda.init(); }");
    }

    /** Places the anchor inside the console view when it holds the rect; null when it does not. */
    public static Rect anchorByHolder(BridgeController controller, Activity activity, Rect rect) {
        ViewGroup holder = controller.consoleView;
        if (holder == null) {
            return null;
        }
        Rect bounds = new Rect();
        return holder.getGlobalVisibleRect(bounds) && bounds.contains(rect) ? rect : null;
    }

    /** Places the anchor inside the content view when it holds the rect; null when it does not. */
    public static Rect anchorByScroll(BridgeController controller, Activity activity, Rect rect) {
        ViewGroup content = controller.contentView;
        if (content == null) {
            return null;
        }
        Rect bounds = new Rect();
        return content.getGlobalVisibleRect(bounds) && bounds.contains(rect) ? rect : null;
    }

    /** Places the anchor against the activity window. */
    public static Rect anchorByFallback(BridgeController controller, Activity activity, Rect rect) {
        Rect bounds = new Rect();
        activity.getWindow().getDecorView().getGlobalVisibleRect(bounds);
        rect.intersect(bounds);
        return rect;
    }
}
