/*
 * Base for the app's Firebase messaging services, which wires its dependencies when the service is
 * created. onCreate builds a service component from the application's component plus fresh
 * AppModule and ServiceModule2 instances, injects the analytics presenter and the "FCM"-named
 * FcmConfig, starts the presenter observing, then sets up the g_2 instance. onDestroy releases the
 * presenter after super. getFcmConfig returns null until onCreate has run.
 */
package ru.pelraro.mailnews.arch.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.remoteconfig.g_2;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.di.modules.AppModule;
import ru.pelraro.mailnews.arch.di.modules.ServiceModule2;
import ru.pelraro.mailnews.arch.di.ServiceComponent2;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

public abstract class BaseMailnewsFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    AnalyticsPresenter<AnalyticEvent, List<Status>> analyticsPresenter;
    @Inject
    @Named("FCM")
    FcmConfig fcmConfig;
    private g_2 remoteConfig;

    public FcmConfig getFcmConfig() {
        return fcmConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ServiceComponent2.ServiceComponentBuilder builder = ServiceComponent2.builder();
        // The application must be a MailNewsApplication, otherwise this cast throws.
        builder.applicationComponent(((MailNewsApplication) getApplication()).getComponent());
        builder.appModule(new AppModule());
        builder.serviceModule2(new ServiceModule2());

        // Injection has to happen before the presenter is used just below, because both injected
        // fields are null until inject(this) fills them.
        builder.build().inject(this);

        analyticsPresenter.observe(null, null, null);

        remoteConfig = g_2.g();
        // The callback calls b() on the stored instance only when the task's e() is true;
        // otherwise it does nothing.
        remoteConfig.c().a(task -> {
            if (task.e()) {
                remoteConfig.b();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        analyticsPresenter.onDestroy();
    }

}
