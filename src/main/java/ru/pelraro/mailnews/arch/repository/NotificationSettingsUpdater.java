package ru.pelraro.mailnews.arch.repository;

import java.util.List;

import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.NotificationSettings;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * Sends the given push settings to the server, saves them once it has taken them, and gives the
 * settings read back from the store the interactor reads. A failed send saves nothing.
 */
public class NotificationSettingsUpdater implements UseCase<NotificationSettings, NotificationSettings> {
    private final SharedPreferencesService preferences;
    private final MailnewsApi api;

    public NotificationSettingsUpdater(SharedPreferencesService preferences, MailnewsApi api,
                                       NotificationSettingsInteractor interactor) {
        this.preferences = preferences;
        this.api = api;
    }

    @Override
    public d_2<NotificationSettings> execute(List<NotificationSettings> params) {
        return d_2.b(() -> {
            NotificationSettings settings = params.get(0);
            api.setNotificationSettings(settings);
            preferences.setNotificationSettings(settings);
            return preferences.getNotificationSettings();
        });
    }
}
