/*
 * Runs after TwitterLogin returns the verifier and trades it with owner.requestToken. That request
 * token must be the same one TwitterRequestTokenRunnable fetched, because the PIN belongs to its
 * authorization page. The exchange and the preference write happen on a worker thread; any
 * follow-up post is started from onPostExecute on the main thread.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import twitter4j.auth.AccessToken;

/**
 * Trades the PIN (oauth verifier) for an access token, stores it as signed in, then posts the
 * text that waited for the sign-in.
 */
final class TwitterTokenTask extends AsyncTask<Void, Void, Boolean> {

    final SocialSharer owner;
    final String verifier;
    final Activity activity;

    TwitterTokenTask(final SocialSharer owner, final String verifier, final Activity activity) {
        this.owner = owner;
        this.verifier = verifier;
        this.activity = activity;
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        try {
            final AccessToken token = owner.twitter.getOAuthAccessToken(owner.requestToken, verifier);
            // The token, its secret and the signed-in flag are written only after a successful
            // exchange. apply() saves asynchronously.
            SettingsManager.getPrefs().edit()
                    .putString("oauth_token", token.getToken())
                    .putString("oauth_token_secret", token.getTokenSecret())
                    .putBoolean("isTwitterLogedIn", true)
                    .apply();
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean signedIn) {
        // On success with no pending text nothing else happens and no toast is shown. On success
        // with pending text a TwitterPostTask starts and shows its own result toast.
        if (signedIn && owner.pendingTwitterText != null) {
            new TwitterPostTask(owner, owner.pendingTwitterText, activity).execute();
        } else if (!signedIn) {
            // Only a failed exchange shows the error toast, and any pending text stays in place.
            Toast.makeText(activity, ResourceIds.sharing_error, Toast.LENGTH_SHORT).show();
        }
    }
}
