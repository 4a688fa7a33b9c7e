/*
 * Launches MainActivity under StartRunner and opens a news URL through the activity's navigator.
 * It then checks the WebViewFragment that appears: the URL it loaded, its appBridge JavaScript
 * interface and its user-agent suffix. Next it sends an ERROR result and expects the error popup
 * to take the page's place. The popup's action button must then start an ACTION_VIEW intent for a
 * channel link, record a confirmed result and dismiss the popup.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.migrate.NewsNavigator;
import app.core4.SdkInitializer;
import dicontext.GlobalInjection;
import dorrara.DorraRaParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.web.WebViewResult;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;

/** The news web page as the main screen's navigator opens it, under NewsApp and MainActivity. */
@RunWith(StartRunner.class)
public class WebViewFragmentTest {

    @After
    public void stopContainer() {
        // Both are process-wide static state, so they are reset after each test.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
    }

    @Test
    public void openWebPageShowsThePageWithTheAppBridgeAndAFailedPageTheErrorPopup() {
        // The permission is granted before the activity is built, so it holds from the activity's
        // first start.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Drains the work posted during startup before the navigator is used.
        shadowOf(Looper.getMainLooper()).idle();

        ((NewsNavigator) activity.navigator$delegate.getValue()).openWebPage("https://news.pelraro.ru/society/1/");
        // The fragment change from openWebPage runs on the main looper, so the looper is drained
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof WebViewFragment);
        android.webkit.WebView webView = ((WebViewFragment) shown).binding.webView;
        String loaded = shadowOf(webView).getLastLoadedUrl();
        // startsWith allows the loaded URL to carry more after the given address.
        assertTrue(loaded, loaded.startsWith("https://news.pelraro.ru/society/1/"));
        assertTrue(shadowOf(webView).getJavascriptInterface("appBridge") instanceof DorraRaParams);
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" MRNEWSAPP"));

        // A page that can't be shown (no web view on the device) closes with ERROR: the error popup follows
        ((WebViewFragment) shown).sendResult(WebViewResult.ERROR);
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is searched among all fragments, not in the container, because it shows as a
        // dialog outside mainActivityFragmentContainer.
        WebViewErrorPopupFragment popup = (WebViewErrorPopupFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebViewErrorPopupFragment).findFirst().orElse(null);
        assertTrue(popup != null);
        // After the ERROR result the page no longer sits in the container.
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer) instanceof WebViewFragment);

        // its action button opens the channel's link outside the app, confirms and closes the popup
        popup.getDialog().findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow activity returns the intent that the click started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://t.me/examplechannel", opened.getDataString());
        assertEquals(Boolean.TRUE, popup.confirmedResult);
        // isAdded being false shows that the popup removed itself after confirming.
        assertFalse(popup.isAdded());
    }
}
