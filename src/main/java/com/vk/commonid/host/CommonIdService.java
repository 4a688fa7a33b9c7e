/*
 * Bound Android service whose onBind returns a new CommonIdStateProvider, constructed with this
 * service, as the client's binder.
 */
package com.vk.commonid.host;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.commonid.bridge.CommonIdStateProvider;

public final class CommonIdService extends Service {
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return new CommonIdStateProvider(this);
    }
}
