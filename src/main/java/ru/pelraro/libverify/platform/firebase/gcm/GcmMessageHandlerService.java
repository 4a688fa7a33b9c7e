/*
 * Receives Firebase push messages and token refreshes, logs each at verbose level, and hands them
 * to FirebaseCoreService's internal factory, passing this service as the Context. A message goes
 * on with its sender and data map, while a new token only triggers a refresh request.
 */
package ru.pelraro.libverify.platform.firebase.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Locale;
import java.util.Map;

import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;

public class GcmMessageHandlerService extends FirebaseMessagingService {


    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        final String from = remoteMessage.getFrom();
        final Map<String, String> data = remoteMessage.getData();

        FirebaseCoreService.getLog().v(TAG, String.format(Locale.US, "message received from %s with data %s", from, data));

        // The data map is forwarded exactly as Firebase delivered it, after it has been logged.
        FirebaseCoreService.getInternalFactory().deliverGcmMessageIntent(this, from, data);
    }

    @Override
    public final void onNewToken(String s) {
        FirebaseCoreService.getLog().v(TAG, String.format(Locale.US, "token refresh. onNewToken: %s", s));
        // The new token string is only logged; refreshGcmToken receives just this service, not the
        // token value.
        FirebaseCoreService.getInternalFactory().refreshGcmToken(this);
    }

    private static final String TAG = "GcmMessageHandlerService";
}
