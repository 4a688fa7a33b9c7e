/*
 * Static helpers that set the two injected fields of BaseMailnewsFirebaseMessagingService, the
 * analytics presenter and the FCM log, by direct assignment.
 */
package ru.pelraro.mailnews.arch.fcm;

import java.util.List;

import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.utils.FcmConfig;

/**
 * Sets BaseMailnewsFirebaseMessagingService's @Inject fields (package-private, so set from this
 * package), as the Dagger compiler writes it.
 */
public final class BaseMailnewsFirebaseMessagingService_MembersInjector {

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private BaseMailnewsFirebaseMessagingService_MembersInjector() {
    }

    /**
     * There is no null check: whatever the component passes is stored as is, so injection has to
     * happen before the service uses the fields.
     */
    public static void injectAnalyticsPresenter(BaseMailnewsFirebaseMessagingService instance,
            AnalyticsPresenter<AnalyticEvent, List<Status>> analyticsPresenter) {
        instance.analyticsPresenter = analyticsPresenter;
    }

    public static void injectFcmConfig(BaseMailnewsFirebaseMessagingService instance, FcmConfig fcmConfig) {
        instance.fcmConfig = fcmConfig;
    }
}
