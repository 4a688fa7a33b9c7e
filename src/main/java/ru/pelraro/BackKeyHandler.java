/*
 * Decides whether a back key event should trigger the activity's back action; a prior
 * markBackKeyDown call makes the next back event be skipped once.
 */
package ru.pelraro;

import android.app.Activity;
import android.view.KeyEvent;

public class BackKeyHandler {

    private boolean ignoreNextBack;

    public boolean handleBackKey(KeyEvent event, Activity activity){
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            // Flag set by markBackKeyDown: this event returns false unhandled and clears the flag.
            if (!ignoreNextBack) {
                activity.onBackPressed();
                return true;
            } else {
                ignoreNextBack = false;
            }
        }
        return false;
    }

    public void markBackKeyDown(KeyEvent event){
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            ignoreNextBack = true;
        }
    }
}
