/*
 * Follows pushes end to end under StartRunner. A MockWebServer answers both the news API and the
 * push hub requests, a RemoteMessage is fed to NewsFirebaseMessagingService, and the enqueued
 * WorkManager jobs are run by hand through NewsWorkTest. The first test traces one news push
 * through the notification job, the shown notification, its content intent, the viewer's analytics
 * event, the loaded web page and the hub's open report. The other tests check that a new token
 * queues a settings sync only while push is on, and that a push without the sender key is handed
 * to the verification service's factory and queues no notification job.
 */
package ru.pelraro.mailnews.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import com.google.firebase.messaging.RemoteMessage;
import analytics7.AnalyticsTracker;
import app.core4.SdkInitializer;
import app.rubrics.datasource.CacheFactory;
import dicontext.GlobalInjection;
import org.koin.java.KoinJavaComponent;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import ru.pelraro.mailnews.NewsFeedTest;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.newsviewer.NewsViewerActivity;
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;
import ru.pelraro.mailnews.work.NewsWorkTest;
import ru.pelraro.mailnews.work.PushMeHubWorker;
import ru.pelraro.mailnews.work.PushNotificationWorker;
import ru.pelraro.mailnews.work.PushSettingsWorker;
import start.StartRunner;
import webview.WebViewFragment;

/** News pushes: the messaging service's job posts the notification (the push hub hears of its show and open), which opens the news in NewsViewerActivity; the token
 * refresh's settings sync; another sender's push goes to the phone verification. */
@RunWith(StartRunner.class)
public class NewsPushTest {

    /**
     * One server per test instance serves both the news lookup and the hub links, and it is shut
     * down after each test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // Drops the injection container, so no test reuses the previous one's objects.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false; // the sign-in SDK's start flag: the next test starts NewsApp again
        server.shutdown();
    }

    /**
     * Waits in two ways. The real sleep lets background threads such as network calls progress,
     * then the main looper's clock moves 50 ms ahead and its due tasks run.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mobsPushShowsTheNewsAndItsNotificationOpensTheViewer() throws Exception {
        // Routes by path: the lookup for id 42 gets a JSON article, any /hub/ path gets an empty
        // 200, and everything else gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/news/v2/getNewsById?id=42")) {
                    return new MockResponse().setBody("{\"id\":42,\"title\":\"Budget passed\",\"url\":\"http://localhost/news/42\","
                            + "\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\",\"image_full\":\"\","
                            + "\"source\":\"Agency\",\"date\":1700000000}");
                }
                if (request.getPath().startsWith("/hub/")) {
                    return new MockResponse(); // the push hub takes the show and open reports
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The news API base URL points at the server before the push arrives, so the job's lookup
        // of id 42 reaches it.
        NewsFeedTest.pointNewsApiAt(server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();

        // In the push data, date is in seconds and google.sent_time in milliseconds, and hub_link
        // is a JSON object holding the ack and open URLs on this server. The last test's push has
        // no sender key and takes a different path.
        Bundle push = new Bundle();
        push.putString("sender", "mobs");
        push.putString("id", "42");
        push.putString("text", "Budget passed");
        push.putString("rubric_title", "Politics");
        push.putString("date", "1700000000");
        push.putLong("google.sent_time", 1700000005000L);
        push.putString("hub_link", "{\"ack\":\"" + server.url("/hub/ack/42") + "\",\"open\":\"" + server.url("/hub/open/42") + "\"}");
        NewsFirebaseMessagingService service = Robolectric.buildService(NewsFirebaseMessagingService.class).create().get();
        // The service enqueues a PushNotificationWorker job, which the test then runs itself.
        service.onMessageReceived(new RemoteMessage(push));

        List<WorkInfo> job = NewsWorkTest.enqueued(PushNotificationWorker.class);
        assertEquals(1, job.size());
        // Running the notification job leaves a PushMeHubWorker ack job enqueued. Running that job
        // must make the ack URL the server's first recorded request.
        assertEquals(ListenableWorker.Result.success(), NewsWorkTest.run(job.get(0)));
        WorkInfo ack = NewsWorkTest.enqueued(PushMeHubWorker.class).get(0);
        assertEquals(ListenableWorker.Result.success(), NewsWorkTest.run(ack));
        assertEquals("/hub/ack/42", server.takeRequest(10, TimeUnit.SECONDS).getPath());

        ShadowNotificationManager notifications =
                Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification id is the news id, 42.
        Notification shown = notifications.getNotification(42);
        assertNotNull(shown);
        assertEquals("Budget passed", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The push's date of 1700000000 seconds becomes the notification time 1700000000000 ms.
        // The value is multiplied by 1000, not taken from google.sent_time.
        assertEquals(1700000000000L, shown.when);

        // The content intent starts a stack of activities; its last saved intent is the top one,
        // which must be the news viewer.
        Intent[] stack = Shadows.shadowOf(shown.contentIntent).getSavedIntents();
        Intent open = stack[stack.length - 1];
        assertEquals(NewsViewerActivity.class.getName(), open.getComponent().getClassName());

        // A recording tracker is appended to the app's tracker list just before the viewer starts,
        // so events.get(0) is the viewer's first event.
        List<String> events = new ArrayList<>();
        ((List<AnalyticsTracker>) KoinJavaComponent.get(List.class)).add((name, params) -> events.add(name + params));
        ActivityController<NewsViewerActivity> viewer = Robolectric.buildActivity(NewsViewerActivity.class, open).setup();
        // the push's sent time reaches the viewer's open event
        assertTrue(events.toString(), events.get(0).startsWith("click") && events.get(0).contains("sent_time=1700000005000"));
        // The viewer's page appears only after polling. The loop checks up to 200 rounds, about 10
        // seconds of real sleep, until a WebViewFragment sits in the main container.
        Fragment page = null;
        for (int i = 0; i < 200 && !(page instanceof WebViewFragment); i++) {
            idle();
            page = viewer.get().getSupportFragmentManager().findFragmentById(R.id.mainActivityFragmentContainer);
        }
        assertTrue(String.valueOf(page), page instanceof WebViewFragment);
        WebView web = page.requireView().findViewById(R.id.webView);
        // The same bounded wait, now for the web view's first loaded URL, which must be the url
        // from the server's article answer.
        for (int i = 0; i < 200 && Shadows.shadowOf(web).getLastLoadedUrl() == null; i++) idle();
        String loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://localhost/news/42"));
        // the open is reported to the hub too
        List<WorkInfo> opened = NewsWorkTest.enqueued(PushMeHubWorker.class);
        // run() does not change job states, so the ack job run earlier is still listed as enqueued
        // and is dropped by id. Exactly one open job must remain.
        opened.removeIf(w -> w.getId().equals(ack.getId()));
        assertEquals(1, opened.size());
        assertEquals(ListenableWorker.Result.success(), NewsWorkTest.run(opened.get(0)));
        // Three requests in all: the ack already taken above, plus the news lookup and the open
        // report.
        assertEquals(3, server.getRequestCount());
        // The remaining two requests are read in arrival order and joined, so the check passes
        // whichever of the lookup and the open came first.
        String reported = server.takeRequest(10, TimeUnit.SECONDS).getPath() + " " + server.takeRequest(10, TimeUnit.SECONDS).getPath();
        assertTrue(reported, reported.contains("/hub/open/42"));
    }

    @Test
    public void newTokenSyncsThePushSettingsOnlyWhilePushIsOn() throws Exception {
        CacheFactory preferences = KoinJavaComponent.get(CacheFactory.class);
        NewsFirebaseMessagingService service = Robolectric.buildService(NewsFirebaseMessagingService.class).create().get();

        // With push off, the new token must not enqueue a settings sync.
        preferences.pushEnabled.setValue(CacheFactory.delegatedProperties[8], false);
        service.onNewToken("token-1");
        assertEquals(0, NewsWorkTest.enqueued(PushSettingsWorker.class).size());

        preferences.pushEnabled.setValue(CacheFactory.delegatedProperties[8], true);
        service.onNewToken("token-2");
        // With push on, the second token enqueues exactly one sync job.
        List<WorkInfo> sync = NewsWorkTest.enqueued(PushSettingsWorker.class);
        assertEquals(1, sync.size());
        // the settings need the device's push token, which no push service hands out here: the job fails, not retried
        assertEquals(ListenableWorker.Result.failure(), NewsWorkTest.run(sync.get(0)));
    }

    @Test
    public void aPushOfAnotherSenderGoesToThePhoneVerification() throws Exception {
        // Messages already handed over are counted first, so the check only needs one more,
        // whatever earlier code sent.
        List<Map<String, String>> handed = FirebaseCoreService.getInternalFactory().getMessages();
        Bundle push = new Bundle();
        push.putString("from", "verify@example");
        push.putString("code", "1234");
        // This push carries from and code but no sender key.
        Robolectric.buildService(NewsFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        List<Map<String, String>> now = FirebaseCoreService.getInternalFactory().getMessages();
        // The new message is the last one, with the push's code and from copied over, and no news
        // notification job is queued for it.
        assertEquals(handed.size() + 1, now.size());
        assertEquals("1234", now.get(now.size() - 1).get("code"));
        assertEquals("verify@example", now.get(now.size() - 1).get("from"));
        assertEquals(0, NewsWorkTest.enqueued(PushNotificationWorker.class).size());
    }
}
