/**
 * Stand-in for the old GCM client library's receiver (com.google.android.gcm): the c2dm intents it
 * receives (a registration id, a message) go on to the app's GCMIntentService, the service the
 * library names after the app's package.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.startService(new Intent(intent).setClassName(context, getGCMIntentServiceClassName(context)));
        setResult(-1, null, null);
    }

    protected String getGCMIntentServiceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
