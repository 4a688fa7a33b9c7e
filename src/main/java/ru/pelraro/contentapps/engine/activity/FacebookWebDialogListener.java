package ru.pelraro.contentapps.engine.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;

/**
 * The end of SocialSharer's Facebook feed dialog: a post id means the article was posted.
 */
final class FacebookWebDialogListener implements WebDialog.OnCompleteListener {

    final SocialSharer owner;

    FacebookWebDialogListener(final SocialSharer owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(final Bundle values, final FacebookException error) {
        if (error == null && values != null && values.getString("post_id") != null) {
            Log.i("SocialSharer", "facebook feed posted");
        } else {
            Log.i("SocialSharer", "facebook feed not posted: " + error);
        }
    }
}
