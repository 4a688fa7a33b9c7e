package com.vk.silentauth.host;

import silentauth.PackageQueryBinder;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
        return new PackageQueryBinder(packageManager);
    }

}
