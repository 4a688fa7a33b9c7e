package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the old GCM client library's push service base (com.google.android.gcm). No GCM
 * service exists here: this base only hands the intents it is sent to its subclass's callbacks
 * (a registration id, an error, a deleted-messages notice or a message).
 */
public abstract class GCMBaseIntentService extends IntentService {

    private final String[] senderIds;

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
        this.senderIds = senderIds;
    }

    protected String[] getSenderIds(Context context) {
        return senderIds;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String error = intent.getStringExtra("error");
        String registrationId = intent.getStringExtra("registration_id");
        if (registrationId != null) {
            onRegistered(this, registrationId);
        } else if (intent.hasExtra("unregistered")) {
            b();
        } else if (error != null) {
            onRecoverableError(this, error);
            a(error);
        } else if ("deleted_messages".equals(intent.getStringExtra("message_type"))) {
            a();
        } else {
            onMessage(this, intent);
        }
    }

    /** A registration id came. */
    protected abstract void onRegistered(Context context, String registrationId);

    /** A message came. */
    protected abstract void onMessage(Context context, Intent intent);

    /** The device was unregistered. */
    protected abstract void b();

    /** The server deleted pending messages. */
    protected abstract void a();

    /** An error that is not retried. */
    protected abstract void a(String errorId);

    /** An error that may be retried; true: retry. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }
}
