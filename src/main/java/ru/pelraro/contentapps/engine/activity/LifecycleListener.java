package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;

/** The activity whose life the rating prompt follows (handed to RateDialog.showIfNeeded). */
public class LifecycleListener {
    public final Activity activity;

    public LifecycleListener(Activity activity) {
        this.activity = activity;
    }
}
