package app.browser.menu;

import android.content.Context;

import java.util.List;

import app.host.MenuCallback;
import app.leaderboard.ApiApplication;
import app.navigation.Navigator;
import app.sdk.AnalyticsTracker;
import app.sdk.DialogController;
import com.vk.superapp.browser.internal.ui.menu.action.OtherAction;

/**
 * Presenter of the mini-app action menu: holds the browser controller it reads the shown app
 * from, the listener its action clicks go to, and the view whose options it checks.
 */
public class FlowState {
    /** The browser the menu belongs to. */
    public interface Controller {
        ApiApplication getWebApp();
    }

    /** Receives the menu's action clicks. */
    public interface ActionListener {
        void onActionClick(OtherAction action);

        void onActionClick(com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction action);
    }

    /** The menu view; its options tell whether the browser is full screen. */
    public interface View {
        Options getOptions();
    }

    public interface Options {
        boolean isFullScreen();
    }

    /** A menu callback that can show the empty state. */
    public interface Empty {
        void showEmpty();
    }

    /** The presenter as the "other" action rows' onboarding hook. */
    public final class BadgeHandler implements menu.BadgeHolder {
        public final FlowState outer = FlowState.this;
    }

    /** The presenter as the horizontal action rows' onboarding hook. */
    public final class ActionHandler implements menu.ActionHolder {
        public final FlowState outer = FlowState.this;
    }

    public final Context context;
    public final Controller controller;
    public final ActionListener actionListener;
    public final View view;

    public FlowState(Context context, Controller controller, ActionListener actionListener, View view) {
        this.context = context;
        this.controller = controller;
        this.actionListener = actionListener;
        this.view = view;
    }

    /** The open badge menu, profile menu and recommendation sheet (null when none is open). */
    public DialogController.Dialog badgeDialog;
    public DialogController.Dialog profileDialog;
    public DialogController.Dialog menuDialog;
    /** Set while a recommendation change waits for the user; no second profile menu opens meanwhile. */
    public boolean recommendationPending;
    /** Whether the app is among the user's recommendations (null while unknown). */
    public Boolean recommendationFlag;

    /** The shown app, the navigator the about page opens through, the menu item recorded as closing the menu. */
    public ApiApplication app;
    public Navigator navigator;
    public AnalyticsTracker.MenuItem2 closeScreen;
    /** The view the presenter reports to; when it is a FlowState.Empty it shows the empty state. */
    public MenuCallback callback;
    /** The menu's adapter, refreshed by refreshUi. */
    public MenuAdapter adapter;
    /** Whether the menu uses the new layout (spread action strip, rounded ripples). */
    public boolean newLayout;

    /** Recommendations loaded so far, whether a page came in, whether more may follow, and the next page's cursor. */
    public List items;
    public boolean loaded;
    public boolean hasMore;
    public String nextCursor;

    /** The sheet's ticker, the codes it shows and the request waiting for its answer; reset when it closes. */
    public final Timers timers = new Timers();
    public final Codes codes = new Codes();
    public Object pendingRequest;

    public static final class Timers {
        public final Ticker ticker = new Ticker();
    }

    public static final class Ticker {
        public boolean running;

        public void stop() {
            this.running = false;
        }
    }

    public static final class Codes {
        public List value = is.v_2.a;

        public void update(List value) {
            this.value = value;
        }
    }

    public boolean isNewLayout() {
        return this.newLayout;
    }

    /** The menu dims the browser behind it while the browser is full screen. */
    public boolean isScrimMode() {
        return this.view != null && this.view.getOptions().isFullScreen();
    }

    /** A tap on a horizontal action goes to the action listener. */
    public void onActionClick(com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction action) {
        this.actionListener.onActionClick(action);
    }

    /** A tap on an "other" action row goes to the action listener. */
    public void onOtherActionClick(OtherAction action) {
        this.actionListener.onActionClick(action);
    }

    /** Redraws the menu rows after the presenter's state changed. */
    public void refreshUi() {
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }
}
