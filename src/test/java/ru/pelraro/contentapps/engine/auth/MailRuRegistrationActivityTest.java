package ru.pelraro.contentapps.engine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mail-account registration screen of the engine starts from its declaration with the registration form. */
@RunWith(RobolectricTestRunner.class)
public class MailRuRegistrationActivityTest {

    @Test
    public void startsShowingTheRegistrationScreen() {
        MailRuRegistrationActivity activity = Robolectric.buildActivity(MailRuRegistrationActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("Registration", activity.getSupportActionBar().getTitle().toString());
    }
}
