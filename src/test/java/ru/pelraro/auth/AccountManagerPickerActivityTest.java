/*
 * Starts the account picker with two addresses and taps the second. Checks that the activity
 * finishes with result code 14 and a login intent naming the picked address, the service its
 * domain maps to, and a flag to skip the service chooser.
 */
package ru.pelraro.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.res.values.Ids;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerPickerActivityTest {

    @Test
    public void pickedAccountComesBackAsALoginForItsService() {
        Intent start = new Intent("ru.pelraro.auth.PICK_ACCOUNT")
                .putExtra("accounts", new String[]{"ivan@pelraro.ru", "olga@yandex.ru"});
        AccountManagerPickerActivity activity =
                Robolectric.buildActivity(AccountManagerPickerActivity.class, start).setup().get();

        ListView list = activity.findViewById(Ids.google_accounts_list);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second address. The view argument is null, and the item is chosen by
        // position alone.
        list.performItemClick(null, 1, 0);

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(14, shadow.getResultCode());
        Intent login = shadow.getResultIntent();
        assertEquals("ru.pelraro.auth.LOGIN", login.getAction());
        assertEquals("LOGIN_TO_YANDEX_DOMAIN", login.getStringExtra("EMAIL_SERVICE_TYPE"));
        assertEquals("olga@yandex.ru", login.getStringExtra("add_account_login"));
        assertTrue(login.getBooleanExtra("skip_service_chooser", false));
    }
}
