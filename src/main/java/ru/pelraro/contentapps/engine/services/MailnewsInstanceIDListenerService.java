/*
 * Reacts to a Firebase token refresh by starting MailnewsGcmRegistrationService to fetch, store
 * and register a new token.
 */
package ru.pelraro.contentapps.engine.services;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceIdService;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag("GCM")
public class MailnewsInstanceIDListenerService extends FirebaseInstanceIdService {

    private static final Log log = Log.getLog(MailnewsInstanceIDListenerService.class);

    @Override
    public void onTokenRefresh() {
        log.d("onTokenRefresh");
        // Started even when a token is already stored, unlike checkRegistration.
        Intent intent = new Intent(this, MailnewsGcmRegistrationService.class);
        startService(intent);
    }
}
