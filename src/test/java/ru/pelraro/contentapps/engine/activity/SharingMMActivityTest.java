/*
 * Covers three screens: SharingMMActivity, which the push's share action opens; ArticleSharer's
 * request, which ends on the login page when the server refuses; and
 * SupportTransparentProxyActivity, which sends a widget update broadcast and closes. The network
 * test points the static ServerConfig.API_ROOT at a MockWebServer and resets it in finally. Two
 * tests swap in another Application through @Config. Widget checks read broadcasts and widget
 * views from Robolectric's shadows, since there is no launcher.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.pelraro.contentapps.engine.ArticleSharer;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.R;
import ru.pelraro.widget.MailnewsWidget4x2;
import ru.vellavio.mailnews.appwidget.AppWidget1x4Provider;
import widget2.LegacyWidgetAnalyticsHolder;

/** The share-to-network screen (opened by the push's share action) and the widget trampoline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class SharingMMActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushShareActionOpensTheSharingScreenWhichClosesWhenSignInIsCancelled() {
        // The push's share action as an implicit intent for this package, carrying type 1 and
        // article id 77.
        Intent share = new Intent("ru.pelraro.mailnews.SharingMM").setPackage(app.getPackageName())
                .putExtra("type", 1).putExtra("id", 77L);
        // Resolving through the package manager checks that the manifest maps this action to
        // SharingMMActivity.
        assertEquals(SharingMMActivity.class.getName(),
                app.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        ActivityController<SharingMMActivity> screen = Robolectric.buildActivity(SharingMMActivity.class,
                share.setClass(app, SharingMMActivity.class)).setup();
        assertFalse(screen.get().isFinishing());
        // Request code 4 is the one the login page is started with (see the next test); a
        // cancelled result for it must close the sharing screen.
        screen.get().onActivityResult(4, Activity.RESULT_CANCELED, null);
        assertTrue(screen.get().isFinishing());
    }

    /** The engine's requests read its generation's Application (MailAppBase). */
    @Test
    @Config(application = ru.vellavio.mailnews.MailApp.class)
    public void shareTheServerRefusesForSignInOpensTheLoginPageForResult4() throws Exception {
        MockWebServer server = new MockWebServer();
        // The body holds error code 499, which this test expects to send the user to the login
        // page.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"code\":499}}"));
        server.start();
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            // A plain Activity hosts the sharer, so the login page shows up among that activity's
            // started-for-result intents.
            Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
            // Type 1 and id 77; the id must appear in the share_url query.
            new ArticleSharer(1, 77, screen).shareArticle();
            // takeRequest returns null after 10 seconds without a request, and the assert message
            // then prints "null".
            RecordedRequest asked = server.takeRequest(10, TimeUnit.SECONDS);
            assertTrue(String.valueOf(asked), asked != null && asked.getPath().startsWith("/api/share_url?id=77"));
            ShadowActivity shadow = shadowOf(screen);
            // Idles the main looper every 50 ms until the sharer's answer starts an activity for
            // result, or 10 seconds pass.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && shadow.peekNextStartedActivityForResult() == null;) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
            assertEquals(LoginPage.class.getName(), login.intent.getComponent().getClassName());
            // Request code 4 is the same one the sharing screen's onActivityResult handles in the
            // first test.
            assertEquals(4, login.requestCode);
        } finally {
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }

    @Test
    public void widgetTrampolineRefreshesThe4x2WidgetAndCloses() {
        // Runs create, start and postCreate, without resume; the screen is already finishing after
        // these steps.
        Activity trampoline = Robolectric.buildActivity(SupportTransparentProxyActivity.class,
                new Intent(app, SupportTransparentProxyActivity.class).putExtra("appWidgetId", 9)).create().start().postCreate(null).get();
        assertTrue(trampoline.isFinishing());
        // its window shows nothing over the screen below
        assertTrue(trampoline.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
        // The first broadcast sent is the update, and the widget id 9 passed in must be its first
        // target.
        Intent update = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(MailnewsWidget4x2.class.getName(), update.getComponent().getClassName());
        assertEquals(9, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
    }

    /** The middle generation's Application: its old 4x2 and 1x4 widgets, placed and refreshed through the trampoline, draw their hint. */
    @Test
    @Config(application = ru.pelraro.mailnews.MailApp.class)
    public void theOldWidgetsDrawTheirHintUnderTheMiddleMailApp() {
        // a new process: not set by the Application of an earlier test, then this Application starts
        LegacyWidgetAnalyticsHolder.analyticsHandler = null;
        // Runs the Application's onCreate after the handler was cleared, so it sets the handler
        // itself, as on a fresh start.
        app.onCreate();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget returns the new widget id.
        int small = shadowOf(manager).createWidget(AppWidget1x4Provider.class, R.layout.widget_legacy); // updated as it is made
        int big = shadowOf(manager).createWidget(MailnewsWidget4x2.class, R.layout.widget_legacy);
        Robolectric.buildActivity(SupportTransparentProxyActivity.class,
                new Intent(app, SupportTransparentProxyActivity.class).putExtra("appWidgetId", big)).create().start().postCreate(null);
        // its refresh, to the 4x2 provider alone (as a device does; Robolectric hands it to every provider)
        new MailnewsWidget4x2().onReceive(app, shadowOf(app).getBroadcastIntents().get(0));
        for (int id : new int[] {small, big}) {
            TextView hint = shadowOf(manager).getViewFor(id).findViewById(R.id.legacy_widget_text);
            // startsWith allows more text after the widget_legacy_text string.
            assertTrue(hint.getText().toString().startsWith(app.getString(R.string.widget_legacy_text)));
        }
    }
}
