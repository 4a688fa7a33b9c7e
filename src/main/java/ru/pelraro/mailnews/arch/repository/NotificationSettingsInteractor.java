package ru.pelraro.mailnews.arch.repository;

import java.util.List;

import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.NotificationSettings;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/**
 * Reads the push notification settings from the app's settings; the request takes no input.
 */
public class NotificationSettingsInteractor implements UseCase<Void, NotificationSettings> {
    private final SharedPreferencesService preferences;

    public NotificationSettingsInteractor(SharedPreferencesService preferences) {
        this.preferences = preferences;
    }

    @Override
    public d_2<NotificationSettings> execute(List<Void> params) {
        return d_2.b(preferences::getNotificationSettings);
    }
}
