package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * TwitterLogin's OK button: the PIN typed in tw_pin goes back to the caller as "oauth_verifier"
 * (SocialSharer trades it for a token under request 200).
 */
final class PinConfirmListener implements View.OnClickListener {

    final TwitterLogin activity;

    PinConfirmListener(final TwitterLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final String pin = activity.pinInput.getText().toString().trim();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("oauth_verifier", pin));
        activity.finish();
    }
}
