package ru.pelraro.auth.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;
import ru.pelraro.resources.R;

@RunWith(RobolectricTestRunner.class)
public class GoogleOauth2AccessTokenFragmentTest {

    private static final String PARAMS = "&access_type=offline&approval_prompt=force&suppress_webview_warning=true";

    /** A sign-in of an OAuth kind on the app's login screen, which shows the service's page. */
    private static OAuthAccessTokenFragment show(Authenticator.Type type, String login) {
        MailRuLoginActivity activity = Robolectric.buildActivity(MailRuLoginActivity.class,
                MailRuLoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        activity.login(login, null, type);
        ShadowLooper.idleMainLooper();
        return (OAuthAccessTokenFragment) activity.getLoginFragment2();
    }

    @Test
    public void consentPageGetsTheLoginAsHintAndBackWalksItsHistory() {
        GoogleOauth2AccessTokenFragment fragment = (GoogleOauth2AccessTokenFragment) show(Authenticator.Type.OAUTH, "ivan@gmail.com");

        WebView webView = fragment.getWebView();
        FrameLayout container = fragment.getView().findViewById(R.id.webview_container);
        assertSame(webView, container.getChildAt(0));
        assertEquals(PARAMS + "&login_hint=ivan@gmail.com", fragment.getAdditionalAuthParams());

        assertFalse(fragment.handleBack());
        shadowOf(webView).pushEntryToHistory("https://accounts.example.test/o/oauth2/auth");
        shadowOf(webView).pushEntryToHistory("https://accounts.example.test/signin/challenge");
        assertTrue(fragment.handleBack());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void noLoginGivesNoHint() {
        assertEquals(PARAMS, show(Authenticator.Type.OAUTH, "").getAdditionalAuthParams());
    }

    @Test
    public void outlookPageTakesNoHintEvenWithALogin() {
        OutlookOauth2AccessTokenFragment outlook = (OutlookOauth2AccessTokenFragment) show(Authenticator.Type.OUTLOOK_OAUTH, "ivan@outlook.com");
        assertEquals("", outlook.getLoginHint());
        assertEquals("", outlook.getAdditionalAuthParams());
    }
}
