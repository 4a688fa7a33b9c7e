package ru.pelraro.mailnews.arch.tasks;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;

import ru.pelraro.contentapps.engine.ctrl.TimeRangeDialog;
import ru.pelraro.contentapps.engine.loaders.AppLoaders;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.services.MailnewsGCMListenerService;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.interactors.RxInteractor;
import ru.pelraro.mailnews.arch.models.MobsNotification;
import ru.pelraro.mailnews.arch.models.StatefullMobsNotification;
import ru.pelraro.mailnews.arch.network.MailnewsApi;

/**
 * The news pushes of the "mobs" sender: each one gets the push settings it is shown with (read,
 * enabled, silent now, sound, vibration, pictures), and the article of an unread news is fetched and
 * stored while pushes are on, as the older listener stores it (over the engine's article address,
 * not the news API), so its notification can be posted.
 */
public class MobsNotificationTask implements RxInteractor<MobsNotification, StatefullMobsNotification> {
    private final DisplaySettings preferences;

    /** The news API and the sender id are those of the app's push set-up; the task reads the settings. */
    public MobsNotificationTask(MailnewsApi api, DisplaySettings preferences, String senderId) {
        this.preferences = preferences;
    }

    /**
     * Run with no notifications (a new push token, which the messaging service has stored in the
     * settings), it registers the settings' token with the news server, as
     * MailnewsGcmRegistrationService registers it.
     */
    public List<StatefullMobsNotification> execute(List<MobsNotification> notifications) {
        if (notifications.isEmpty()) {
            AppLoaders.registerToken(SettingsManager.getContext());
        }
        SettingsManager settings = SettingsManager.getInstance();
        List<StatefullMobsNotification> result = new ArrayList<>(notifications.size());
        for (MobsNotification notification : notifications) {
            boolean read = settings.isNewsRead(notification.getId());
            boolean enabled = preferences.isNotificationsEnabled();
            boolean silent = settings.isSilentMode()
                    && TimeRangeDialog.isInRange(System.currentTimeMillis(), settings.getSilentModeRange());
            if (enabled && !read) {
                try {
                    MailnewsGCMListenerService.saveArticle(notification.getId());
                } catch (Throwable e) {
                    // saveArticle gives back its failures as a code; only an Error reaches here
                    throw Exceptions.propagate(e);
                }
            }
            result.add(new StatefullMobsNotification(notification, read, enabled, silent,
                    settings.isNotificationWithSound(), settings.isNotificationWithVibro(),
                    preferences.isImagesLoadingEnabled()));
        }
        return result;
    }

    @Override
    public Observable<StatefullMobsNotification> process(List<MobsNotification> notifications) {
        return Observable.fromCallable(() -> execute(notifications)).flatMapIterable(items -> items);
    }
}
