package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Off the main thread: asks Twitter for a request token, then opens TwitterLogin on its
 * authorization page; the PIN comes back to SocialSharer.onActivityResult under request 200.
 */
final class TwitterRequestTokenRunnable implements Runnable {

    final SocialSharer owner;
    final Context context;

    TwitterRequestTokenRunnable(final SocialSharer owner, final Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            owner.requestToken = owner.twitter.getOAuthRequestToken();
            final Intent intent = new Intent(context, TwitterLogin.class)
                    .putExtra("url", owner.requestToken.getAuthorizationURL());
            final Activity activity = (Activity) context;
            activity.runOnUiThread(() -> activity.startActivityForResult(intent, 200));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
