/*
 * Drives the app's login screen through OAuth sign-ins whose service hosts are sent, through a
 * host preference, to a MockWebServer. show opens the login activity, starts a login of the given
 * type and returns the web view of the access-token fragment. redirect then plays the consent
 * page's redirect by handing the redirect URI plus a query to the web view's client. The queued
 * server answers serve, in order, the token exchange and the account lookup, and signInResult
 * waits for the activity to finish and returns its result intent. The tests check the consent
 * page's URL and parameters, the result extras and the recorded requests.
 */
package ru.pelraro.auth.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ru.pelraro.auth.Authenticator;
import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleOauth2AccessTokenFragmentTest {

    private final MockWebServer server = new MockWebServer();
    private MailRuLoginActivity activity;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** A sign-in of an OAuth kind on the app's login screen, with the service's servers (a setting) on this machine. */
    private WebView show(Authenticator.Type type, String login, String hostSetting) {
        // The preference key is built from the hostSetting suffix, and commit writes it before the
        // activity is built and reads its hosts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ru.pelraro.preference_host_" + hostSetting, "localhost:" + server.getPort()).commit();
        activity = Robolectric.buildActivity(MailRuLoginActivity.class,
                MailRuLoginActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Idling runs the work setup posted before login starts, and the second idle lets the
        // login's fragment change happen before getLoginFragment2 is read.
        ShadowLooper.idleMainLooper();
        activity.login(login, null, type);
        ShadowLooper.idleMainLooper();
        // The cast assumes that the fragment shown for these login types is an
        // OAuthAccessTokenFragment.
        return ((OAuthAccessTokenFragment) activity.getLoginFragment2()).getWebView();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** What the page does when the consent is given: the redirect with the code goes to the web view's client. */
    private boolean redirect(WebView webView, String query) {
        // The redirect target is read from the consent URL the view last loaded, so the test
        // follows whatever redirect_uri the fragment put there.
        String redirectUri = Uri.parse(shadowOf(webView).getLastLoadedUrl()).getQueryParameter("redirect_uri");
        // A true result means the client handled the URL itself instead of letting the view load
        // it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirectUri + query);
    }

    private Intent signInResult() throws InterruptedException {
        // The sign-in finishes asynchronously, so this polls for up to 10 s, idling the main
        // looper every 20 ms so that results posted back to it are delivered.
        for (long end = System.currentTimeMillis() + 10_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Fails here if the 10 s ran out before the activity began finishing.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void googlePageOpensTheConsentPageWithTheHintAndItsRedirectSignsInWithTheAccountsAddress() throws Exception {
        // The answers are taken in queue order: the first by the token POST, the second by the
        // userinfo GET.
        server.enqueue(json("{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\",\"token_type\":\"Bearer\",\"expires_in\":3600}"));
        server.enqueue(json("{\"id\":\"1\",\"email\":\"ivan.petrov@gmail.com\"}"));
        WebView webView = show(Authenticator.Type.OAUTH, "ivan@gmail.com", "google_apis");

        Uri page = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals(server.getPort(), page.getPort());
        assertEquals("/o/oauth2/auth", page.getPath());
        assertEquals("YOUR_GOOGLE_CLIENT_ID", page.getQueryParameter("client_id"));
        assertEquals("ivan@gmail.com", page.getQueryParameter("login_hint"));
        assertEquals("offline", page.getQueryParameter("access_type"));
        // A URL on the same host but with another path is not the redirect, so the client returns
        // false and lets the view load it.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, page.buildUpon().path("/signin").toString()));

        assertTrue(redirect(webView, "?code=c-1"));
        Intent result = signInResult();
        // The account name comes from the userinfo email, ivan.petrov, not from the login hint
        // ivan passed to show.
        assertEquals("ivan.petrov@gmail.com", result.getStringExtra("authAccount"));
        assertEquals("at-1", result.getStringExtra("login_extra_access_token"));
        assertEquals("rt-1", result.getStringExtra("login_extra_refresh_token"));
        // takeRequest returns requests in arrival order, so the first one is the token exchange.
        RecordedRequest token = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /token", token.getMethod() + " " + token.getPath());
        String form = token.getBody().readUtf8();
        assertTrue(form, form.contains("grant_type=authorization_code") && form.contains("code=c-1"));
        RecordedRequest email = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/oauth2/v1/userinfo", email.getPath());
        assertEquals("Bearer at-1", email.getHeader("Authorization"));
    }

    @Test
    public void noLoginGivesNoHint() {
        // An empty login leaves login_hint out entirely, rather than sending an empty value.
        assertNull(Uri.parse(shadowOf(show(Authenticator.Type.OAUTH, "", "google_apis")).getLastLoadedUrl()).getQueryParameter("login_hint"));
    }

    @Test
    public void outlookPageTakesNoHintAndADeniedConsentSignsNobodyIn() throws Exception {
        // This answer has no refresh_token, and for this type the test checks only the account
        // name.
        server.enqueue(json("{\"access_token\":\"at-2\",\"token_type\":\"Bearer\"}"));
        server.enqueue(json("{\"emails\":{\"account\":\"ivan.petrov@outlook.com\"}}"));
        WebView webView = show(Authenticator.Type.OUTLOOK_OAUTH, "ivan@outlook.com", "outlook_apis");

        Uri page = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("/oauth20_authorize.srf", page.getPath());
        assertNull(page.getQueryParameter("login_hint"));

        // The client also consumes the denied-consent redirect, but the activity keeps running and
        // nothing reaches the server.
        assertTrue(redirect(webView, "?error=access_denied"));
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // Zero recorded requests shows that the error redirect started no token exchange.
        assertEquals(0, server.getRequestCount());

        // A later redirect with a code on the same page still completes the sign-in.
        assertTrue(redirect(webView, "?code=c-2"));
        assertEquals("ivan.petrov@outlook.com", signInResult().getStringExtra("authAccount"));
        // For this type the token exchange and the profile lookup use their own paths on the same
        // server.
        assertEquals("/oauth20_token.srf", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("/v5.0/me", server.takeRequest(10, TimeUnit.SECONDS).getPath());
    }
}
