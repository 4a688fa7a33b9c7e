/*
 * Drives the push service both directly and through its broadcast route. onHandleIntent is called
 * by reflection on a service built by Robolectric. The tests then check the static pendingNews
 * list, the notification manager's shadow and, for a tap, the activities it starts. pendingNews
 * and lastMessageId are static, so the @After step resets them together with the injection
 * container and the SDK start flag, and each test starts from empty state.
 */
package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import app.core4.SdkInitializer;
import dicontext.GlobalInjection;
import start.StartRunner;

/** The legacy GCM pushes under NewsApp, the manifest's Application, which opens the settings they read; their tap under the oldest MailApp, whose article screen it opens. */
@RunWith(StartRunner.class)
public class GCMIntentServiceTest {

    @After
    public void forgetShownPushes() {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false; // the sign-in SDK's start flag: the next test starts NewsApp again
        // Static fields outlive a single test in the same JVM, so clearing them keeps the
        // one-entry and one-notification counts below from seeing pushes handled by an earlier
        // test.
        GCMIntentService.pendingNews.clear();
        GCMIntentService.lastMessageId = 0;
    }

    @Test
    public void pushMessageIsShownOnceAsNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // date is given as a string in seconds: 60 must become the pubDate 60000, in milliseconds,
        // as checked below.
        Intent push = new Intent(context, GCMIntentService.class).putExtra("id", "42").putExtra("text", "<b>Hello</b>")
                .putExtra("rubric_title", "World").putExtra("date", "60");
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, push).create().get();

        // onHandleIntent is protected in IntentService, so it is looked up on that class and made
        // accessible. Calling it directly runs the handler synchronously on the test thread
        // instead of on the service's worker.
        java.lang.reflect.Method handle = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, push);
        // The same message is handled twice, yet it must leave one pending entry and one
        // notification.
        handle.invoke(service, push);

        assertEquals(1, GCMIntentService.pendingNews.size());
        // The markup in text is stripped, so <b>Hello</b> becomes the title Hello.
        assertEquals("Hello", GCMIntentService.pendingNews.get(0).getTitle());
        assertEquals(60000, GCMIntentService.pendingNews.get(0).getPubDate());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(nm).size());
        // at target 34 a pending intent without a mutability flag throws (and nothing is shown)
        assertTrue(Shadows.shadowOf(Shadows.shadowOf(nm).getAllNotifications().get(0).contentIntent).isImmutable());
    }

    @Test
    @Config(application = ru.vellavio.mailnews.MailApp.class)
    public void theNotificationsTapOpensThePushedArticle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.start();
        // API_ROOT is a static field. It is pointed at the mock server so the article screen's
        // request can be caught, and the finally block restores it so later tests keep the
        // default.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        Intent push = new Intent(context, GCMIntentService.class).putExtra("id", "4101").putExtra("text", "Flood in Tver")
                .putExtra("rubric_title", "Regions").putExtra("date", "60");
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, push).create().get();
        java.lang.reflect.Method handle = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, push);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent is the one wrapped in the notification's content PendingIntent, that
        // is, what a tap would start.
        Intent tap = Shadows.shadowOf(Shadows.shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Under this MailApp, the tap's target is NotificationNewsPage, which forwards to the
        // Article activity instead of showing the article itself.
        android.app.Activity page = Robolectric.buildActivity(ru.vellavio.mailnews.NotificationNewsPage.class, tap).setup().get();
        Intent article = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ru.pelraro.activity.Article.class.getName(), article.getComponent().getClassName());
        try {
            // the article screen opens and asks for the pushed article
            assertFalse(Robolectric.buildActivity(ru.pelraro.activity.Article.class, article).setup().get().isFinishing());
            // takeRequest waits up to 10 seconds and returns null if nothing arrived, so the test
            // fails when the article screen sends no request.
            assertEquals("/api/article?id=4101", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        } finally {
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }

    @Test
    public void c2dmPushGoesThroughTheLibraryReceiverToTheService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The c2dm RECEIVE action, with the package name as category, is addressed to the app, so
        // the library receiver declared for it should forward the message by starting
        // GCMIntentService.
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra("id", "43").putExtra("text", "Storm warning")
                .putExtra("rubric_title", "Weather").putExtra("date", "60"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        // The receiver only starts the service, and Robolectric records that start instead of
        // running it. The service is therefore built and its handler called by hand with the
        // recorded intent.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, started).create().get();
        java.lang.reflect.Method handle = android.app.IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, started);

        // The newest pending entry is the last one in the list.
        assertEquals("Storm warning", GCMIntentService.pendingNews.get(GCMIntentService.pendingNews.size() - 1).getTitle());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(nm).size());
    }
}
