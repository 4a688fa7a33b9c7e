/*
 * A MockWebServer serves one rubric page for rubric 7 and one informer body, and before each test
 * the app's API url in settings is pointed at it. Each test places a resizable widget bound to
 * rubric 7. It then runs the update either as a WorkManager request for AppWidgetsJobRxWorker or
 * through AppWidgetsJobIntentService.onHandleWork. Both tests check the news stored under rubric 7
 * and the views drawn into the widget. After each test the server shuts down and
 * WorkManagerTestStart.stop resets WorkManager.
 */
package ru.pelraro.mailnews.arch.jobdispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.WorkManagerTestStart;
import ru.pelraro.mailnews.arch.di.modules.StorageModule;
import ru.pelraro.mailnews.arch.models.AppWidgetType;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.repository.RubricPageStore;
import ru.pelraro.mailnews.arch.ui.appwidgets.MailnewsResizableWidget;

/** The widget update worker loads a placed widget's rubric news and informer from the server and redraws the widget. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class AppWidgetsJobRxWorkerTest {

    private final MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    /**
     * Builds a news item of rubric 7; only id 101 is marked main, and the title carries the id, so
     * "news 102" identifies the second item served.
     */
    private static RubricPageNews news(long id) {
        return RubricPageNews.builder().id(id).main(id == 101 ? 1 : 0).date(1508340471L).title("news " + id).source("N + 1")
                .imageFull("").imageA("").imageB("").imageC("").imageD("").rubricsTitle("Наука").rubricsId(7)
                .sourceUrl("https://source.example/").url("https://news.example/" + id).textPreview("").priority(0).build();
    }

    @Before
    public void startServer() throws Exception {
        // SettingsManager is initialized with the application before the API url is set and any
        // update runs.
        SettingsManager.getInstance().init(app);
        // A page body with no hot news and the two items serialized by Jackson, so its field names
        // follow RubricPageNews.
        String page = "{\"hot_news\":[],\"news\":" + new ObjectMapper().writeValueAsString(Arrays.asList(news(101), news(102))) + "}";
        // An informer body with empty weather, one rate group whose lists are empty, and a jam_up
        // object.
        String informer = "{\"result\":{\"weather\":[],\"rate\":[{\"main\":[],\"secondary\":[],\"extra\":[]}],"
                + "\"jam_up\":{\"city\":\"Москва\",\"city_id\":1,\"image\":\"\",\"timestamp\":0,\"comment\":\"\",\"trend\":0,"
                + "\"url\":\"\",\"grade\":3,\"color\":\"\"}}}";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Only a rubric page request with rubric_id 7 and an informer request get a body;
                // any other path or rubric gets 404.
                if (path.startsWith("/getMainPageForRubric") && "7".equals(request.getRequestUrl().queryParameter("rubric_id"))) {
                    return new MockResponse().setBody(page);
                }
                if (path.startsWith("/getInformer5")) {
                    return new MockResponse().setBody(informer);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The server's root url becomes the API url in the app's settings; it is read after start,
        // once the port is bound.
        new StorageModule().providesSettingsProvider(app).setApiUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        // the WorkManager this test started is forgotten (its default too), so the next test can start its own
        WorkManagerTestStart.stop();
    }

    /** A resizable widget on the home screen, showing rubric 7. */
    private int placedWidget(AppWidgetManager manager) {
        // The widget is placed through the shadow widget manager with the resizable widget layout;
        // the id it returns keys the saved rubric.
        int id = shadowOf(manager).createWidget(MailnewsResizableWidget.class, R.layout.resizable_appwidget_news);
        // Stores rubric 7 as this widget's rubric, which matches the rubric_id the dispatcher
        // answers.
        app.getComponent().getDatabaseService().saveAppWidgetRubrics(Collections.singletonList(Rubric.builder().id(7L)
                .parentId(0L).feedEnabled(0).name("Наука").number(7).visibility(true).subscribed(false)
                .subRubrics(new ArrayList<>()).build()), id);
        return id;
    }

    @Test
    public void updateWorkLoadsTheWidgetsNewsAndRedrawsIt() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = placedWidget(manager);

        // the host leaves the app's process name unset: WorkManager's own scheduler runs work only in the app's process.
        // The work runs on the main looper: Robolectric's widget host draws RemoteViews only on a looper thread.
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName())
                .setExecutor(new Handler(Looper.getMainLooper())::post).build());
        // The input names the widget type BIG and the single widget id, under the keys the worker
        // reads.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AppWidgetsJobRxWorker.class)
                .setInputData(new Data.Builder().putString("ru.pelraro.mailnews.extras.WIDGET_TYPE", AppWidgetType.BIG.getName())
                        .putInt("ru.pelraro.mailnews.extra.ID", id).build())
                .build();
        WorkManager.getInstance(app).enqueue(request);

        WorkInfo.State state = null;
        // Polls up to 200 rounds of about 50 ms (about 10 s) until the state is finished, draining
        // the main looper, where the executor posts the work, on each round.
        for (int i = 0; i < 200 && (state == null || !state.isFinished()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            WorkInfo info = WorkManager.getInstance(app).getWorkInfoById(request.getId()).get();
            // A null WorkInfo leaves the state null, which keeps the loop going.
            state = info == null ? null : info.getState();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);

        // Reads the news stored for rubric 7 under page key 1; the two items keep the order in
        // which they were served.
        List<RubricPageNews> stored = new RubricPageStore(app.getComponent().getDatabaseService())
                .load(NewsEntityKey.create(7L, 1));
        assertEquals(2, stored.size());
        assertEquals("news 102", stored.get(1).getTitle());
        // weather and rates on by default: drawn by the resizable widget's updater, with its news list
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.resizable_app_widget_list));
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.resizable_app_widget_rates_text));
    }

    @Test
    public void theUpdateServiceLoadsAndRedrawsTheWidgetsItIsHanded() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = placedWidget(manager);

        // the work MobsResizableWidgetJobService enqueues, as the service's job queue hands it on
        AppWidgetsJobIntentService service = org.robolectric.Robolectric.buildService(AppWidgetsJobIntentService.class).create().get();
        // Here the widget ids arrive as an int array under WIDGET_IDS, while the worker took a
        // single id.
        service.onHandleWork(new android.content.Intent()
                .putExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE", AppWidgetType.BIG.getName())
                .putExtra("ru.pelraro.mailnews.extras.WIDGET_IDS", new int[]{id}));

        // Same outcome as through WorkManager: two news items stored for rubric 7 and the news
        // list drawn in the widget.
        assertEquals(2, new RubricPageStore(app.getComponent().getDatabaseService()).load(NewsEntityKey.create(7L, 1)).size());
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.resizable_app_widget_list));
    }
}
