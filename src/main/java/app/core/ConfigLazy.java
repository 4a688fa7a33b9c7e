/*
 * Returns the ApiClientHolder kept in AppContext.config. If config is unset when configLazy is
 * first read, it stops at throw null instead of returning null.
 */
package app.core;

import app.font.Intrinsics;

import app.config.AppConfig;

import rs.Function0;

import ss.Lambda;

public final class ConfigLazy extends Lambda implements Function0 {
    public static final ConfigLazy INSTANCE = new ConfigLazy();

    public ConfigLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppConfig appConfig = AppContext.config;
        if (appConfig == null) {
            Intrinsics.q("config");
            throw null;
        }
        return appConfig.apiClientHolder;
    }
}
