/*
 * Builds a client auth activity, hands an AuthErrorHandler a ban error and checks the browser
 * activity it starts. That activity must host AuthFragment, with the banned user's name in the
 * page URL's query and the ban's token and secret in the fragment arguments. The @After step
 * clears the global injection container and the SDK's initialized flag, so the next test's start
 * runs again.
 */
package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import app.core4.SdkInitializer;
import app.auth.AuthMetaInfo;
import app.signup.BanInfo;
import auth.fragment.AuthFragment;
import com.vk.auth.main.VkClientAuthActivity;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import dicontext.GlobalInjection;
import errors.BanError;
import functions.Function1;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import start.StartRunner;

/** The auth router the app's start sets: an auth error's ban opens its page over the activity. */
@RunWith(StartRunner.class)
public class AuthErrorHandlerTest {
    @After
    public void stop() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void banOpensTheBlockedAccountPage() {
        VkClientAuthActivity host = Robolectric.buildActivity(VkClientAuthActivity.class).setup().get();
        // A do-nothing callback reused for every function argument; it only returns Unit, so the
        // handler can call it freely.
        Function1<Object, Unit> none = new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object value) {
                return Unit.INSTANCE;
            }
        };
        AuthErrorHandler handler = new AuthErrorHandler(host, none);
        // handleError returns true when it takes the error; with empty metadata and no-op
        // callbacks, any started activity comes from the ban handling itself.
        assertTrue(handler.handleError(new BanError(new BanInfo("Anna", "tok-ban", "sec-1")), AuthMetaInfo.EMPTY,
                none, () -> Unit.INSTANCE, none));
        // Robolectric records started intents instead of launching them; this takes the first one
        // the host started.
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(VkBrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AuthFragment.class.getName(), opened.getStringExtra("fragment_class"));
        Bundle args = opened.getBundleExtra("fragment_args");
        // The name travels as the first_name query parameter of the page URL in key_url, not as an
        // extra of its own.
        assertEquals("Anna", Uri.parse(args.getString("key_url")).getQueryParameter("first_name"));
        assertEquals("tok-ban", args.getString("accessToken"));
        assertEquals("sec-1", args.getString("secret"));
    }
}
