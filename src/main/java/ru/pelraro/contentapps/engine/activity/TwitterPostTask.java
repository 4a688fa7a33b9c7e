/*
 * updateStatus runs on a worker thread in doInBackground. The outcome comes back to onPostExecute
 * on the main thread, which is the only place the owner's pending text and the toast are touched.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.ResourceIds;

/**
 * Posts the text as a status with the signed-in Twitter client and tells the outcome; a posted
 * text no longer waits.
 */
final class TwitterPostTask extends AsyncTask<Void, Void, Boolean> {

    final SocialSharer owner;
    final String text;
    final Context context;

    TwitterPostTask(final SocialSharer owner, final String text, final Context context) {
        this.owner = owner;
        this.text = text;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        try {
            owner.twitter.updateStatus(text);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean posted) {
        if (posted) {
            // This clears the owner's field, not this task's text.
            owner.pendingTwitterText = null;
        }
        Toast.makeText(context, posted ? ResourceIds.toast_NewsShareSuccess : ResourceIds.sharing_error,
                Toast.LENGTH_SHORT).show();
    }
}
