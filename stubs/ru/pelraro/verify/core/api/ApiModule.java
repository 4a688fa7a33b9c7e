// Stand-in for the phone-verification SDK's API module (recovered name ru.pelraro.verify.core.api.ApiModule), the
// source the kit's providers (app.core3.*Provider) read: its component, the injected API, the config's context and the
// uncaught-exception handler. The SDK can't be had; the holder of these values sets them.
package ru.pelraro.verify.core.api;

import android.content.Context;

public class ApiModule {

    public ApiComponent component;
    public Object injectionApi;
    public Config config;
    public Thread.UncaughtExceptionHandler exceptionHandler;

    /** The SDK's API component. */
    public interface ApiComponent {
    }

    /** The SDK's settings: the application context. */
    public static class Config {
        public Context context;
    }
}
