// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (the Firebase service told of a new
// instance-id token, a push service that can't be had here): a plain Service that nothing binds to;
// onTokenRefresh is called by no one, as no token ever changes here.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
