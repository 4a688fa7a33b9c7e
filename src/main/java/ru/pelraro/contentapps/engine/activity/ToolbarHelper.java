package ru.pelraro.contentapps.engine.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** A screen's toolbar as its fragments set it up: the bar's up arrow and title, through ActionBarWrapper. */
public class ToolbarHelper {

    private final AppCompatActivity activity;

    public ToolbarHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public ActionBarWrapper getActionBarWrapper() {
        return new ActionBarWrapper(activity.getSupportActionBar());
    }

    /** Chained settings of the support action bar; each does nothing while the screen has none. */
    public static class ActionBarWrapper {
        private final ActionBar actionBar;

        ActionBarWrapper(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public ActionBarWrapper setDisplayHomeAsUp(boolean up) {
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(up);
            }
            return this;
        }

        public ActionBarWrapper setTitle(CharSequence title) {
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
            return this;
        }
    }
}
