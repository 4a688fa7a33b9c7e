package ru.pelraro.mailnews.arch.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.helpers.NotificationHelper;
import ru.pelraro.mailnews.arch.notifications.NotificationActionHandler;

/** The handler of the stored news notifications, posting with the app's context. */
@Module
public class NotificationsModule {

    @Provides
    public NotificationActionHandler providesNotificationActionHandler(Context context) {
        return NotificationActionHandler.of(new NotificationHelper(context), () -> context);
    }
}
