package app.browser.menu;

import android.content.Context;

import app.leaderboard.ApiApplication;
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
}
