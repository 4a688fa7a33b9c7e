/*
 * Gives a WorkManager worker two parts: the push task, built from the component's API client and
 * display settings plus the sender id read from the worker's application context, and the
 * notification handler. Both depend on the worker given at construction, so the module belongs to
 * one worker.
 */
package ru.pelraro.mailnews.arch.di.modules;

import androidx.work.ListenableWorker;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.R;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.helpers.NotificationHelper;
import ru.pelraro.mailnews.arch.interactors.RxInteractor;
import ru.pelraro.mailnews.arch.models.MobsNotification;
import ru.pelraro.mailnews.arch.models.StatefullMobsNotification;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.notifications.NotificationActionHandler;
import ru.pelraro.mailnews.arch.tasks.MobsNotificationTask;

/** What a WorkManager worker of the news pushes gets: the push task and the notifications' handler. */
@Module
public class WorkerModule {
    private final ListenableWorker worker;

    public WorkerModule(ListenableWorker worker) {
        this.worker = worker;
    }

    @Provides
    public RxInteractor<MobsNotification, StatefullMobsNotification> providesMobsNotificationTask(MailnewsApi api,
            DisplaySettings preferences) {
        return new MobsNotificationTask(api, preferences, worker.getApplicationContext().getString(R.string.gcm_sender_id));
    }

    @Provides
    public NotificationActionHandler providesNotificationActionHandler() {
        // The context is passed as a method reference, so the handler asks the worker for it each
        // time instead of holding one captured value. The helper, by contrast, is built with the
        // context of that moment.
        return NotificationActionHandler.of(new NotificationHelper(worker.getApplicationContext()),
                worker::getApplicationContext);
    }
}
