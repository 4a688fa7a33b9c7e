/*
 * Hosts MailSecondStepFragment in a test activity that collects every Message it is sent, with the
 * page URL and a second-step cookie passed as arguments. The test checks that the view loads that
 * URL with the given cookie and a previously saved tsa cookie already set, and that ordinary
 * navigation is left to the view. It then checks that a redirect to the success address sends one
 * message with the URL and the redirect's query parameters, and that the tsa cookie current at
 * that moment is saved.
 */
package ru.pelraro.auth.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.auth.Message;
import ru.pelraro.auth.MessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class MailSecondStepFragmentTest {

    /**
     * The fragment's messages arrive through MessageReceiver on its activity; this host keeps them
     * in arrival order for the assertions.
     */
    public static class Host extends AppCompatActivity implements MessageReceiver {
        final List<Message> messages = new ArrayList<>();

        @Override
        public void handleMessage(Message message) {
            messages.add(message);
        }
    }

    /**
     * Nothing is fetched from this address: the shadow web view only records the URL it was asked
     * to load.
     */
    private static final String URL = "https://auth.example.test/secstep";

    @Test
    public void successRedirectSendsAuthenticateWithRedirectParamsAndKeepsTsa() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The tsa value is saved before the fragment exists, so the fragment is expected to put it
        // into the cookie jar when it starts.
        MailSecondStepFragment.saveTsa(host, "saved1");
        MailSecondStepFragment fragment = new MailSecondStepFragment();
        Bundle args = new Bundle();
        args.putString("url", URL);
        args.putString("secstep_cookie", "secstep=abc");
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the view exists and has loaded its URL when
        // getWebView is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WebView webView = fragment.getWebView();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(URL);
        assertTrue(cookies, cookies.contains("secstep=abc") && cookies.contains("tsa=saved1"));

        // Changing the cookie after the load stands in for the page setting a new tsa; the success
        // redirect is expected to save this newer value.
        CookieManager.getInstance().setCookie(URL, "tsa=fresh2");
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://auth.example.test/next"));
        assertTrue(host.messages.isEmpty());

        // The query repeats a; the resulting map keeps one value per key, and the test expects the
        // first one, 1.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://mobile-auth/success?token=t1&a=1&a=2"));
        assertEquals(1, host.messages.size());
        Bundle extras = host.messages.get(0).getExtras();
        assertEquals(URL, extras.getString("url"));
        // The redirect parameters come as a serialized HashMap inside a nested bundle stored under
        // extra_bundle.
        HashMap<?, ?> params = (HashMap<?, ?>) extras.getBundle("extra_bundle").getSerializable("BUNDLE_PARAM_SECSTEP_REDIRECT_PARAMS");
        assertEquals("t1", params.get("token"));
        assertEquals("1", params.get("a"));
        assertEquals("fresh2", MailSecondStepFragment.loadTsa(host));
    }
}
