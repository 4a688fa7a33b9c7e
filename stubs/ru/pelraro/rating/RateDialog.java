package ru.pelraro.rating;

import android.app.Activity;

/** Stand-in for the outside rating library's "rate the app" prompt; without the library it never asks. */
public final class RateDialog {
    private RateDialog() {
    }

    /** @return whether a dialog was shown: never. */
    public static boolean showIfNeeded(Activity activity, RatePrefs prefs, Object lifecycleListener,
            RateConfig config) {
        return false;
    }
}
