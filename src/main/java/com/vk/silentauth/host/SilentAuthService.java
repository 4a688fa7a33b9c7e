package com.vk.silentauth.host;

import silentauth.PackageQueryBinder;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import app.font.e_2;

/**
 * В этом сервисе хостовое приложение должно отвечать на запросы от клиентов SDK
 */
public final class SilentAuthService extends Service {

    /**
     * Returns a new binder on every bind, built on this service's PackageManager, to answer SDK
     * client requests.
     */
    @Override
    public IBinder onBind(Intent intent) {
        PackageManager packageManager = getPackageManager();
        e_2.f(packageManager, "packageManager");
        return new PackageQueryBinder(packageManager);
    }

}
