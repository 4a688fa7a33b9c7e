package ru.pelraro.rating;

import android.app.Activity;

/**
 * Stand-in for the outside rating library's +1 prompt. The library is not here, so it never asks:
 * shouldShowDialog is false and no request code is its own.
 */
public class PlusOneDialog {
    private final Activity activity;
    private final PlusOneConfig config;
    private final RatePrefs prefs;

    public PlusOneDialog(Activity activity, PlusOneConfig config, RatePrefs prefs) {
        this.activity = activity;
        this.config = config;
        this.prefs = prefs;
    }

    public void refreshPlusOne() {
    }

    public boolean shouldShowDialog() {
        return false;
    }

    /** @return whether requestCode was this dialog's; never, as it starts nothing. */
    public boolean handleResult(int requestCode) {
        return false;
    }
}
