/*
 * Supplies the push service's log, an FcmConfig tagged FCM, under the qualifier FCM.
 */
package ru.pelraro.mailnews.arch.di.modules;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.utils.FcmConfig;

/**
 * The push service's log.
 */
@Module
public class ServiceModule2 {

    @Provides
    @Named("FCM")
    public FcmConfig providesFcmLog() {
        return new FcmConfig("FCM");
    }
}
