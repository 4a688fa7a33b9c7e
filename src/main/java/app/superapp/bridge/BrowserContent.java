package app.superapp.bridge;

import androidx.fragment.app.Fragment;

/**
 * The mini-app browser's content. Its Callback is what the action menu sheet reports to: the
 * fragment that owns the browser, whose context opens the menu's links (none once it is detached).
 */
public final class BrowserContent {

    public static final class Callback {
        public final Fragment owner;

        public Callback(Fragment owner) {
            this.owner = owner;
        }
    }
}
