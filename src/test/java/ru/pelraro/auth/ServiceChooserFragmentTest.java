/*
 * Checks that picking an OAuth service in the service chooser opens that service's access token
 * fragment in the login activity. The chooser is placed in the login fragment container with
 * commitNow, so it is attached before the selection is made. The main looper is then idled so the
 * replacement the selection starts is done before the shown fragment is read.
 */
package ru.pelraro.auth;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.engine.common.core.ViewIds;
import ru.pelraro.auth.EmailServiceResources.MailServiceResources;
import ru.pelraro.auth.webview.YandexOauth2AccessTokenFragment;
import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class ServiceChooserFragmentTest {

    @Test
    public void tappedOAuthServiceOpensItsTokenPage() {
        Context app = RuntimeEnvironment.getApplication();
        MailRuLoginActivity activity =
                Robolectric.buildActivity(MailRuLoginActivity.class, MailRuLoginActivity.createIntent(app)).setup().get();
        ShadowLooper.idleMainLooper();
        ServiceChooserFragment chooser = new ServiceChooserFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.login_fragment, chooser, "service_chooser_fragment_tag").commitNow();

        // what a tap on the service's row in the list calls
        chooser.onServiceSelected(MailServiceResources.YANDEX, 6);
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.getLoginFragment2();
        assertTrue(String.valueOf(shown), shown instanceof YandexOauth2AccessTokenFragment);
    }
}
