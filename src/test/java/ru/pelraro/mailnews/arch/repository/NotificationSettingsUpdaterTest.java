/*
 * Checks that notification settings changed while the server cannot be reached are not saved. The
 * API URL points at localhost port 1, the updater gets a one-item settings list, and after the
 * error callback fires the stored settings must still report notifications enabled.
 */
package ru.pelraro.mailnews.arch.repository;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.NotificationSettings;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class NotificationSettingsUpdaterTest {

    @Test
    public void aChangeTheServerDidNotTakeIsNotSaved() {
        MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getComponent();
        SharedPreferencesService preferences = component.getPreferencesService();
        new SettingsProvider(app).setApiUrl("http://localhost:1/");   // nothing answers there
        NotificationSettingsUpdater updater = new NotificationSettingsUpdater(preferences,
                component.getApiService(), new NotificationSettingsInteractor(preferences));

        // A one-slot array lets the lambda hand the error back; reading it right after execute
        // relies on the call reporting synchronously.
        Throwable[] error = new Throwable[1];
        updater.execute(Collections.singletonList(NotificationSettings.create(false, true, false, false)))
                .a(saved -> { }, e -> error[0] = e);

        assertNotNull(error[0]);
        // Notifications still being enabled shows that the stored value from before the failed
        // update survived.
        assertTrue(preferences.getNotificationSettings().isNotificationEnabled());
    }
}
