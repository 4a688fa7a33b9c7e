package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.view.View;

/** The action bar's back arrow of a settings screen: the screen closes. */
final class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
