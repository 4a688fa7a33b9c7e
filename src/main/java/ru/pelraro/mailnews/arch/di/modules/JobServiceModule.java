/*
 * Builds the push-notification task for a JobDispatcher job. The JobService given at construction
 * supplies the sender id string resource, and the API client and display settings come from the
 * component; each injection gets a new task.
 */
package ru.pelraro.mailnews.arch.di.modules;

import com.firebase.jobdispatcher.JobService;

import dagger.Module;
import dagger.Provides;

import ru.pelraro.mailnews.arch.R;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.interactors.RxInteractor;
import ru.pelraro.mailnews.arch.models.MobsNotification;
import ru.pelraro.mailnews.arch.models.StatefullMobsNotification;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.tasks.MobsNotificationTask;

/** What a JobDispatcher job of the news pushes gets: the push task. */
@Module
public class JobServiceModule {
    private final JobService service;

    public JobServiceModule(JobService service) {
        this.service = service;
    }

    @Provides
    public RxInteractor<MobsNotification, StatefullMobsNotification> providesMobsNotificationTask(MailnewsApi api,
            DisplaySettings preferences) {
        // The sender id is read through the service, so the module needs a service whose resources
        // hold R.string.gcm_sender_id.
        return new MobsNotificationTask(api, preferences, service.getString(R.string.gcm_sender_id));
    }
}
