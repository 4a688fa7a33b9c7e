/*
 * Builds a SuperAppConfig from the Application context held in AppContext.config, and
 * AppContext.storageLazy caches it. It needs config to be set first.
 */
package app.core;

import android.app.Application;

import app.host.SuperAppConfig;

import app.font.Intrinsics;

import app.config.AppConfig;

import rs.Function0;

import ss.Lambda;

public final class StorageLazy extends Lambda implements Function0 {
    public static final StorageLazy INSTANCE = new StorageLazy();

    public StorageLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppConfig appConfig = AppContext.config;
        if (appConfig == null) {
            Intrinsics.q("config");
            throw null;
        }
        // Reading config.context here means the storage object is tied to whichever config was set
        // when storage was first requested.
        Application context = appConfig.context;
        return new SuperAppConfig(context);
    }
}
