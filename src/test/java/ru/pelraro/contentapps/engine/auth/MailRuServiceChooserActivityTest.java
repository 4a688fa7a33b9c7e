package ru.pelraro.contentapps.engine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.pelraro.auth.EmailServiceResources.MailServiceResources;

@RunWith(RobolectricTestRunner.class)
public class MailRuServiceChooserActivityTest {

    @Test
    public void pickedServiceOpensItsLoginAndASuccessClosesTheChooser() {
        MailRuServiceChooserActivity chooser =
                Robolectric.buildActivity(MailRuServiceChooserActivity.class).setup().get();

        chooser.onServiceSelected(MailServiceResources.YANDEX, 0);

        ShadowActivity shadow = shadowOf(chooser);
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals("ru.pelraro.auth.LOGIN", login.intent.getAction());
        assertEquals("LOGIN_TO_YANDEX_DOMAIN", login.intent.getStringExtra("EMAIL_SERVICE_TYPE"));
        assertEquals(chooser.getPackageName(), login.intent.getPackage());

        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent());

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }
}
