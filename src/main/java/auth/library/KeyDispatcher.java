package auth.library;

import android.app.Activity;
import android.view.KeyEvent;

/**
 * Hands the auth screens' key events on (BaseToolbarActivity): it sees every key down and may
 * consume a key up; no key is bound to an action in this app, so none is consumed.
 */
public class KeyDispatcher {

    public void onKeyDown(KeyEvent event) {
    }

    public boolean onKeyUp(KeyEvent event, Activity activity) {
        return false;
    }
}
