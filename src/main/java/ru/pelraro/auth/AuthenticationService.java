/*
 * Bound service that creates an Authenticator when it starts and hands that authenticator's binder
 * to every client that binds; stopping only logs.
 */
package ru.pelraro.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "AuthenticationService")
public class AuthenticationService extends Service {

    private static final Log log = Log.getLog(AuthenticationService.class);

    private Authenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        log.v("getBinder()...  returning the AccountAuthenticator binder for intent " + intent);
        // onCreate runs before any onBind call in the service lifecycle, so authenticator is
        // already set here.
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        log.v("Authentication Service started.");
        authenticator = new Authenticator(this);
    }

    @Override
    public void onDestroy() {
        log.v("Authentication Service stopped.");
    }
}
