package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.view.View;

/**
 * The action bar's back button of TwitterLogin: leaves without a PIN.
 */
final class TwitterCloseClickListener implements View.OnClickListener {

    final TwitterLogin activity;

    TwitterCloseClickListener(final TwitterLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
