package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.view.View;

/** The "Our apps" screen's back arrow: the screen closes. */
final class AllAppsPromoBackListener implements View.OnClickListener {
    private final Activity activity;

    AllAppsPromoBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
