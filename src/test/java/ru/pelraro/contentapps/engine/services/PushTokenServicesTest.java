package ru.pelraro.contentapps.engine.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class PushTokenServicesTest {

    @Test
    public void tokenRefreshStartsRegistration() {
        Robolectric.buildService(MailnewsInstanceIDListenerService.class).create().get().onTokenRefresh();

        Intent started = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MailnewsGcmRegistrationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void registrationWithoutPushServiceStoresNoTokenAndIsAskedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app); // as MailApp.onCreate does (through AppPreferences.init)
        Robolectric.buildService(MailnewsGcmRegistrationService.class).create().get().onHandleIntent(new Intent());
        assertTrue(TextUtils.isEmpty(DisplaySettings.getInstance().getPushToken()));

        MailnewsGcmRegistrationService.checkRegistration(app);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(MailnewsGcmRegistrationService.class.getName(), started.getComponent().getClassName());
    }
}
