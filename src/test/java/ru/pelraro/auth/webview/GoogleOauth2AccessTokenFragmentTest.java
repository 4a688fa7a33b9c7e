package ru.pelraro.auth.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.resources.R;

@RunWith(RobolectricTestRunner.class)
public class GoogleOauth2AccessTokenFragmentTest {

    private static final String PARAMS = "&access_type=offline&approval_prompt=force&suppress_webview_warning=true";

    private static <F extends OAuthAccessTokenFragment> F show(F fragment, String login) {
        MailSecondStepFragmentTest.Host host = Robolectric.buildActivity(MailSecondStepFragmentTest.Host.class).setup().get();
        Bundle args = new Bundle();
        args.putString("add_account_login", login);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void consentPageGetsTheLoginAsHintAndBackWalksItsHistory() {
        GoogleOauth2AccessTokenFragment fragment = show(new GoogleOauth2AccessTokenFragment(), "ivan@gmail.com");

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
        assertEquals(PARAMS, show(new GoogleOauth2AccessTokenFragment(), "").getAdditionalAuthParams());
    }

    @Test
    public void outlookPageTakesNoHintEvenWithALogin() {
        OutlookOauth2AccessTokenFragment outlook = show(new OutlookOauth2AccessTokenFragment(), "ivan@outlook.com");
        assertEquals("", outlook.getLoginHint());
        assertEquals("", outlook.getAdditionalAuthParams());
    }
}
