/*
 * Runs the legacy 4x2 widget's update service against a local MockWebServer, then reads the stored
 * data back through the list service's factory. PushTestStart wires the application to the server
 * before each test and undoes it after. runUpdate drives the service's worker looper and then the
 * main looper, so the requests, the file write and the broadcast finish before any assertion. One
 * test checks that the widget request carries exactly the visible rubric and that rows come out
 * ordered by priority. The other checks that a server error keeps the stored file and sends no
 * LOADED broadcast.
 */
package ru.pelraro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import ru.pelraro.contentapps.engine.managers.ReadTracker;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

/** The old 4x2 widget's data: UpdateIntentService fetches and stores it, the list service's factory shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class Widget4x2DataTest {

    /**
     * The cast holds because the Config annotation makes Robolectric create
     * MailNewsApplicationTest.App as the application.
     */
    private final MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    /**
     * Builds one news entry in rubric 7 where only id, priority and title vary, so news(102, 2,
     * "Вторая") gives a row whose url ends in /102 with priority 2. The source "N + 1" is what the
     * subtext assertion later finds after its comma.
     */
    private static String news(long id, int priority, String title) {
        return "{\"id\":" + id + ",\"rubric_id\":7,\"url\":\"https://news.example/" + id + "\",\"title\":\"" + title
                + "\",\"source\":\"N + 1\",\"sourceUrl\":\"\",\"rubric_title\":\"Наука\",\"is_main\":0,\"priority\":" + priority
                + ",\"date\":1508340471,\"textPreview\":\"\",\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\",\"image_full\":\"\"}";
    }

    /**
     * The answer lists the priority-2 news before the priority-1 one, so a list showing "Первая"
     * first shows the factory ordering by priority rather than keeping server order.
     */
    private static final String WIDGET = "{\"categories_main\":[],\"hot_news\":[" + news(102, 2, "Вторая") + "," + news(101, 1, "Первая") + "]}";

    @Before
    public void start() throws Exception {
        PushTestStart.start(app, server);
    }

    @After
    public void stop() throws Exception {
        PushTestStart.stop(server);
    }

    /**
     * Builds a top-level rubric (parent 0) whose number equals its id; the test relies on the
     * visibility flag to select which rubrics the update asks news for.
     */
    private static RubricParcelable rubric(long id, boolean visible) {
        return RubricParcelable.builder().id(id).parentId(0L).feedEnabled(0).name("rubric " + id).number((int) id)
                .visibility(visible).subscribed(false).subRubrics(new ArrayList<>()).build();
    }

    private void runUpdate() throws Exception {
        // Throws NameNotFoundException unless the service is declared in the manifest, before the
        // service is built.
        app.getPackageManager().getServiceInfo(new ComponentName(app, UpdateIntentService.class), 0);
        // create, then startCommand with start id 1, queues the LOAD intent on the service's own
        // handler thread; nothing has run yet when this returns.
        UpdateIntentService service = Robolectric.buildService(UpdateIntentService.class, new Intent("ru.pelraro.widget4x2.action.LOAD")
                .setClass(app, UpdateIntentService.class)).create().startCommand(0, 1).get();
        // the service's worker thread runs the intent (both requests, the stored answers, the broadcast)
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        // The main looper is idled second so that anything the worker posted to the main thread
        // also runs before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a row's text view by id; row is a view already inflated from RemoteViews.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void updateStoresTheVisibleRubricsNewsAndTheListShowsThemByPriority() throws Exception {
        // Rubric 7 is visible, 8 is hidden, and the main-page rubric is added too; the dispatcher
        // below serves news only when the rubric_id list is exactly [7].
        DatabaseManagerBase.getInstance().saveParentRubrics(Arrays.asList(rubric(7, true), rubric(8, false), RubricParcelable.MAIN_PAGE));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A widget request whose rubric_id values differ from [7] gets an empty object, so
                // a wrong rubric selection leaves the list without news.
                if (request.getPath().startsWith("/api/appwidget?")) {
                    return new MockResponse().setBody(request.getRequestUrl().queryParameterValues("rubric_id").equals(Arrays.asList("7")) ? WIDGET : "{}");
                }
                // Any other path gets an empty informer object, so the update's other request also
                // succeeds.
                return new MockResponse().setBody("{\"informer\":{}}");
            }
        });
        runUpdate();

        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "ru.pelraro.widget4x2.action.LOADED".equals(i.getAction())));
        // a news the user opened is drawn greyed
        ReadTracker.getInstance().markRead(app, 102);
        RemoteViewsService.RemoteViewsFactory list = Robolectric.buildService(Appwidget4x2RemoteViewService.class).create().get()
                .onGetViewFactory(new Intent(app, Appwidget4x2RemoteViewService.class));
        // Two news rows plus one footer row make three.
        assertEquals(3, list.getCount());
        android.view.View first = list.getViewAt(0).apply(app, new FrameLayout(app));
        assertEquals("Первая", text(first, R.id.appwidget_listitem_text));
        assertTrue(text(first, R.id.appwidget_listitem_subtext).endsWith(", N + 1"));
        android.view.View second = list.getViewAt(1).apply(app, new FrameLayout(app));
        assertEquals("Вторая", text(second, R.id.appwidget_listitem_text));
        // Only 102 was marked read, so the two titles differ in colour; the exact colours are not
        // checked.
        assertNotEquals(((TextView) first.findViewById(R.id.appwidget_listitem_text)).getCurrentTextColor(),
                ((TextView) second.findViewById(R.id.appwidget_listitem_text)).getCurrentTextColor());
        // The last position is the footer, recognised by the id of its root view.
        assertEquals(R.id.appwidget_footer, list.getViewAt(2).apply(app, new FrameLayout(app)).getId());
    }

    @Test
    public void aFailedUpdateKeepsTheStoredNewsAndAnnouncesNothing() throws Exception {
        // Seeds the widget file with the same JSON the server would send, so the test can tell
        // whether the failed update overwrote it.
        File stored = UtilsBase.getWidgetFile(app);
        UtilsBase.saveToFile(WIDGET, stored.getAbsolutePath());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request answers 500, so both the widget request and the informer request
                // fail.
                return new MockResponse().setResponseCode(500);
            }
        });
        runUpdate();

        assertFalse(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "ru.pelraro.widget4x2.action.LOADED".equals(i.getAction())));
        // The file still holds WIDGET exactly; it is read back as UTF-8 because the titles are
        // Cyrillic.
        assertEquals(WIDGET, new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8));
    }
}
