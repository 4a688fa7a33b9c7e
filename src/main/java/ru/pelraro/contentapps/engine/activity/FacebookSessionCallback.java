/*
 * Keeps the post's content until the session reports it is open. Session status callbacks can
 * arrive for several states, and only the open one triggers shareFacebookFeed.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;

import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Publishes the feed post SocialSharer.shareToFacebook was asked for once the Facebook session it
 * opened is open; the callback then leaves the session.
 */
final class FacebookSessionCallback implements Session.StatusCallback {

    final SocialSharer owner;
    final Context context;
    final String body;
    final String description;
    final String pictureUrl;
    final String url;

    FacebookSessionCallback(final SocialSharer owner, final Context context, final String body,
                            final String description, final String pictureUrl, final String url) {
        this.owner = owner;
        this.context = context;
        this.body = body;
        this.description = description;
        this.pictureUrl = pictureUrl;
        this.url = url;
    }

    @Override
    public void call(final Session session, final SessionState state, final Exception exception) {
        // Other states are ignored and the exception is not inspected; the callback stays
        // registered, so it can still act if the session opens later.
        if (session.isOpened()) {
            // Removing itself before posting stops later status changes of the same session from
            // posting the feed a second time.
            session.removeCallback(this);
            owner.shareFacebookFeed(context, body, description, pictureUrl, url);
        }
    }
}
