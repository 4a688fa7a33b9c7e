package app.browser.menu;

import android.content.Context;

import app.leaderboard.ApiApplication;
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
}
