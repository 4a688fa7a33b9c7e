/*
 * Drives the BrowserLauncher that SuperappServices hands out, in an app started by StartRunner,
 * across three kinds of link. A plain web page goes to an installed browser app, or raises a toast
 * when the package manager knows none. A mini-app link is resolved through three API answers from
 * a local MockWebServer before VkBrowserActivity opens with the resulting view URL. A page under
 * the API config's host opens in that same activity, whose WebView loads it. After each test the
 * global container and the SDK's initialized flag are cleared, so no state carries into the next
 * test.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import app.core4.SdkInitializer;
import app.superapp.SuperappServices;
import app.task.ApiConfig;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import dicontext.GlobalInjection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.pelraro.mailnews.R;
import start.StartRunner;

/**
 * The links bridge NewsApp hands the superapp SDK at its start: web pages open in the installed browser, a mini app's
 * link in the host's browser screen once resolved.
 */
@RunWith(StartRunner.class)
public class BrowserLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopContainer() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void pageOpensInTheInstalledBrowserOrTellsThereIsNone() {
        Uri page = Uri.parse("https://news.pelraro.ru/society/1/");
        SuperappServices.getSuperappLinksBridge().openInBrowser(app, page);
        assertNull(shadowOf(app).getNextStartedActivity());
        // No activity in the shadow package manager handles the view intent yet, so nothing is
        // started and the no-browser string is shown as a toast.
        assertEquals(app.getString(R.string.vk_error_no_browser), ShadowToast.getTextOfLatestToast());

        // Registers a fake browser activity whose filter accepts ACTION_VIEW for the http scheme
        // in the default category, so the same call now finds an app to hand the page to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

        SuperappServices.getSuperappLinksBridge().openInBrowser(app, page);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getData());
        assertEquals("org.example.browser", opened.getPackage());
        // The intent is started from the Application rather than an Activity, which Android allows
        // only with FLAG_ACTIVITY_NEW_TASK. Masking checks that bit alone and ignores any other
        // flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aMiniAppLinkIsResolvedAndOpensInTheHostsBrowserScreen() throws Exception {
        MockWebServer server = new MockWebServer();
        // MockWebServer replies from this queue in order, whatever the request path. The bridge's
        // three calls therefore receive, in turn, the object lookup (id 7, an application), the
        // app item and the view URL.
        server.enqueue(new MockResponse().setBody("{\"response\": {\"object_id\": 7, \"type\": \"application\"}}"));
        server.enqueue(new MockResponse().setBody("{\"response\": {\"items\": [{\"id\": 7, \"title\": \"Pay\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"response\": {\"view_url\": \"https://apps.example/7\"}}"));
        String host = ApiConfig.apiHost;
        // API requests now go to the local server; the old host is restored in finally, so later
        // tests see it even when an assertion fails here.
        ApiConfig.apiHost = server.url("/").toString();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            BrowserLauncher links = SuperappServices.getSuperappLinksBridge();
            links.fetchPage(screen, "https://vk.com/app7", "eco_menu").subscribe();
            Intent opened = null;
            // Each pass sleeps 20 ms and runs the main looper's pending work, until some activity
            // has been started or 10 s have passed. On a timeout, opened is still null and the
            // assertion below fails.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && (opened = shadowOf(screen).getNextStartedActivity()) == null;) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(VkBrowserActivity.class.getName(), opened.getComponent().getClassName());
            // The view URL from the third answer reaches the browser screen as the url entry of
            // the fragment_args bundle.
            assertEquals("https://apps.example/7", opened.getBundleExtra("fragment_args").getString("url"));
        } finally {
            ApiConfig.apiHost = host;
            server.shutdown();
        }
    }

    @Test
    public void aPageOnTheKitsHostOpensInTheHostsBrowserScreen() {
        // Built from ApiConfig.host with an "m." prefix, so the page belongs to the kit's own host
        // rather than an outside site.
        String page = "https://m." + ApiConfig.host + "/support";
        SuperappServices.getSuperappLinksBridge().openUri(app, Uri.parse(page));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VkBrowserActivity.class.getName(), opened.getComponent().getClassName());
        // Starting the browser activity from the captured intent lets the test see what it loads:
        // the first child of the content view is its WebView, and that view's last loaded URL must
        // be the page.
        VkBrowserActivity browser = Robolectric.buildActivity(VkBrowserActivity.class, opened).setup().get();
        android.view.ViewGroup content = browser.findViewById(android.R.id.content);
        assertEquals(page, shadowOf((android.webkit.WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
