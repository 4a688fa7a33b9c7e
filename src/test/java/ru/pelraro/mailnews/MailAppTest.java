/*
 * Starts the app as MailApp and checks its splash and widget paths end to end through broadcasts,
 * WorkManager and Robolectric's shadows. The @Before step gives each test a fresh local HTTP
 * server and a test WorkManager. It also points the app's news API at that server with a city
 * already chosen, and the @After step stops both. Widget tests send the broadcasts a home screen
 * or widget row would send. They then read what was started or scheduled: the next started
 * activity, the broadcast intents, or the unique work named after the widget id.
 */
package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AdapterViewFlipper;
import android.widget.ArrayAdapter;
import android.widget.RemoteViewsService;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.WorkManagerTestStart;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.repository.RubricPageStore;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;
import ru.pelraro.widget.AppWidgetBase;
import ru.pelraro.widget.FlipperService;
import ru.pelraro.widget.NewsAppWidgetProvider;

/** The middle generation started as its Application does: the splash, the 4x1 widget, its arrows, its flipper and the widget row's article. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class MailAppTest {

    /**
     * The application Robolectric created for MailApp; it is cast to Application or
     * MailNewsApplication where shadows or the app's component need it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void startApi() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back when the
        // API URL is stored below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news/v1/", exchange -> {
            // The push getUID path gets a fixed UID, and every other path under /news/v1/ gets an
            // empty result list, which answers start-up calls without any content.
            byte[] body = (exchange.getRequestURI().getPath().endsWith("push/getUID") ? "{\"UID\":\"u-1\"}" : "{\"result\":[]}")
                    .getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, which for non-ASCII text
            // differs from the string's length.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the response body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Starting WorkManager here gives the widget refreshes something to enqueue into and gives
        // the lookups below a WorkManager to read.
        WorkManagerTestStart.start(app);
        // commit writes synchronously, so the API URL and city are stored before any splash or
        // widget reads them.
        app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/news/v1/")
                .putLong("city_id", 5L).putString("city_name", "Тула").commit();
    }

    @After
    public void stopApi() throws Exception {
        server.stop(0);
        WorkManagerTestStart.stop();
    }

    @Test
    public void theSplashOpensTheMainBlocksScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 200 rounds, 50 ms apart: the splash may open its next screen only after work that
        // ends off the main thread, so each round idles the looper and checks again.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the splash opened nothing", next);
        assertEquals(MainBlocksActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRefreshOfThe4x1WidgetAsksItsProviderToDrawItAndSchedulesItsUpdateWork() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget inflates the given layout as the widget's view and returns the new widget
        // id used in every extra below.
        int id = shadowOf(manager).createWidget(NewsAppWidgetProvider.class, R.layout.widget_layout_1x4);

        app.sendBroadcast(new Intent("ru.pelraro.appwidget.action.USER_REFRESHED").setClass(app, NewsAppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        // the provider is asked to draw the widget now, and the widget's hourly update work stands
        Intent update = null;
        // Every broadcast sent so far is scanned and the last UPDATE_BY_ID is kept, since the
        // refresh's own broadcast is in the same list.
        for (Intent sent : shadowOf((android.app.Application) app).getBroadcastIntents()) {
            if ("ru.pelraro.appwidgets.action.UPDATE_BY_ID".equals(sent.getAction())) {
                update = sent;
            }
        }
        assertEquals(NewsAppWidgetProvider.class.getName(), update.getComponent().getClassName());
        assertEquals(id, update.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The update work is unique per widget, named appwidget_update_ followed by the id. It
        // must exist exactly once, still ENQUEUED rather than run, and tagged with the worker's
        // class name.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("appwidget_update_" + id).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(work.get(0).getTags().contains("ru.pelraro.mailnews.arch.jobdispatcher.AppWidgetsJobRxWorker"));
    }

    @Test
    @Config(shadows = start.StartRunner.HomeScreen.class) // a home screen applies partial updates
    public void the4x1WidgetsArrowsFlipItsNews() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(NewsAppWidgetProvider.class, R.layout.widget_layout_1x4);
        // getViewFor returns the view inflated for the widget, so the flips the provider applies
        // through partial updates can be read from this flipper.
        AdapterViewFlipper flipper = shadowOf(manager).getViewFor(id).findViewById(R.id.widget_adapter_flipper);
        // the rows FlipperService gives the launcher (Robolectric binds no remote adapter)
        flipper.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, Arrays.asList("news 1", "news 2", "news 3")));

        app.sendBroadcast(new Intent("ru.pelraro.widget.action.SWITCH_NEXT").setClass(app, NewsAppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        // SWITCH_NEXT moves from child 0 to 1, and SWITCH_PREV then returns to 0; the three rows
        // leave room for both moves.
        assertEquals(1, flipper.getDisplayedChild());

        app.sendBroadcast(new Intent("ru.pelraro.widget.action.SWITCH_PREV").setClass(app, NewsAppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, flipper.getDisplayedChild());
    }

    @Test
    public void aRemoved4x1WidgetsUpdateWorkStops() throws Exception {
        // No widget with id 77 is created; the provider still schedules and then cancels work for
        // the id the broadcasts carry.
        int gone = 77;
        app.sendBroadcast(new Intent("ru.pelraro.appwidget.action.USER_REFRESHED").setClass(app, NewsAppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, gone));
        shadowOf(Looper.getMainLooper()).idle();

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(app, NewsAppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, gone));
        shadowOf(Looper.getMainLooper()).idle();

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("appwidget_update_" + gone).get();
        // Deletion cancels the unique work rather than removing it, so its single entry reads
        // CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, work.get(0).getState());
    }

    @Test
    public void aWidgetRowOpensItsArticle() {
        AppWidgetBase.NewsEntry entry = new AppWidgetBase.NewsEntry();
        entry.id = 4242L;
        entry.title = "Новость";
        // Widget 3 was never given a keyguard host category, so the receiver starts the article
        // itself; the lock-screen case below goes through the proxy instead.
        app.sendBroadcast(new Intent("ru.pelraro.widget.ACTION_RUN_ARTICLE").setClass(app, WidgetReceiver.class)
                .putExtra("articles", entry).putExtra("widget_id", 3));
        shadowOf(Looper.getMainLooper()).idle();

        Intent article = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ru.pelraro.contentapps.engine.activity.Article.class.getName(), article.getComponent().getClassName());
        assertEquals("PUSH", article.getStringExtra("ru.pelraro.mailnews.extra.FROM"));
        // started from a receiver: a new task
        assertTrue((article.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The article's face travels as a Bundle under the article ID key; only its presence is
        // checked here.
        Bundle face = article.getBundleExtra("ru.pelraro.mailnews.article.ID");
        assertNotNull(face);
    }

    @Test
    public void aResizableWidgetsNewsTapOpensItsArticle() {
        // writeTo turns the face into the extra that a row's fill-in carries, and valueOf reads it
        // back from the started intent below.
        ArticleFace face = ArticleFace.builder().id(515L).date(0L).title("Новость").image("").preview("").rubricName("")
                .url("").type(ArticleType.TEXT).priority(0).haveAd(false).haveServiceBanner(false).build();
        // the list's template broadcast with a row's fill-in, as the home screen sends it
        app.sendBroadcast(new Intent("ru.pelraro.appwidget.action.TEMPLATE")
                .setClass(app, ru.pelraro.mailnews.arch.ui.appwidgets.MailnewsResizableWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12)
                .putExtra("ru.pelraro.mailnews.extras.ACTION", "ru.pelraro.appwidget.action.USER_OPEN_NEWS")
                .putExtra("ru.pelraro.mailnews.extras.ARTICLE_FACE", ArticleFace.writeTo(face)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent article = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ru.pelraro.contentapps.engine.activity.Article.class.getName(), article.getComponent().getClassName());
        // The resizable widget labels its source WIDGET, while the 4x1 row above reports PUSH.
        assertEquals("WIDGET", article.getStringExtra("ru.pelraro.mailnews.extra.FROM"));
        assertEquals(515L, ArticleFace.valueOf(article.getBundleExtra("ru.pelraro.mailnews.article.ID")).getId());
    }

    @Test
    public void aLockScreenWidgetRowGoesThroughTheProxy() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(NewsAppWidgetProvider.class, R.layout.widget_layout_1x4);
        Bundle options = new Bundle();
        // With the host category set to keyguard, the receiver starts ProxyActivity carrying the
        // same action and entry instead of opening the article.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_HOST_CATEGORY, AppWidgetProviderInfo.WIDGET_CATEGORY_KEYGUARD);
        manager.updateAppWidgetOptions(id, options);
        AppWidgetBase.NewsEntry entry = new AppWidgetBase.NewsEntry();
        entry.id = 7L;
        app.sendBroadcast(new Intent("ru.pelraro.widget.ACTION_RUN_ARTICLE").setClass(app, WidgetReceiver.class)
                .putExtra("articles", entry).putExtra("widget_id", id));
        shadowOf(Looper.getMainLooper()).idle();

        Intent proxy = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ProxyActivity.class.getName(), proxy.getComponent().getClassName());
        assertEquals("ru.pelraro.widget.ACTION_RUN_ARTICLE", proxy.getAction());
        assertEquals(7L, ((AppWidgetBase.NewsEntry) proxy.getSerializableExtra("articles")).id);
    }

    @Test
    public void the4x1FlipperListsTheWidgetsStoredNewsAndARowTapOpensItsArticle() throws Exception {
        // The cast holds because MailApp is a MailNewsApplication, whose component supplies the
        // database the flipper service reads.
        MailNewsApplication mailApp = (MailNewsApplication) app;
        DatabaseService database = mailApp.getComponent().getDatabaseService();
        // Rubric 7 is saved as widget 12's rubric, and two news items are stored under the key
        // made from rubric 7 and 1. This lets the flipper's factory reach them through the widget
        // id alone.
        database.saveAppWidgetRubrics(Collections.singletonList(Rubric.builder().id(7L).parentId(0L).feedEnabled(0)
                .name("Наука").number(7).visibility(true).subscribed(false).subRubrics(new ArrayList<>()).build()), 12);
        new RubricPageStore(database).save(NewsEntityKey.create(7L, 1), Arrays.asList(news(101), news(102)), 1);

        // The widget id travels under the extra ID key; the same intent creates the service and
        // asks it for its factory.
        Intent bind = new Intent(app, FlipperService.class).putExtra("ru.pelraro.mailnews.extra.ID", 12);
        RemoteViewsService.RemoteViewsFactory rows = Robolectric.buildService(FlipperService.class, bind).create().get()
                .onGetViewFactory(bind);
        // The rows are read after onDataSetChanged, as a launcher calls it before drawing.
        rows.onDataSetChanged();
        assertEquals(2, rows.getCount());
        // Rows keep their stored order, 101 then 102, and each row's item id is its news id.
        assertEquals(102L, rows.getItemId(1));

        // the row's tap: the flipper's template broadcast to the 4x1 provider, filled with the open-news request
        app.sendBroadcast(new Intent("ru.pelraro.appwidget.action.TEMPLATE").setClass(app, NewsAppWidgetProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 12)
                .putExtra("ru.pelraro.mailnews.extras.ACTION", "ru.pelraro.appwidget.action.USER_OPEN_NEWS")
                .putExtra("ru.pelraro.mailnews.extras.ARTICLE_FACE", ArticleFace.writeTo(ArticleFace.builder().id(102L)
                        .date(1508340471L).title("news 102").image("").preview("").rubricName("Наука").url("https://news.example/102")
                        .type(ArticleType.TEXT).priority(0).haveAd(false).haveServiceBanner(false).build())));
        shadowOf(Looper.getMainLooper()).idle();

        Intent article = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(ru.pelraro.contentapps.engine.activity.Article.class.getName(), article.getComponent().getClassName());
        // The 4x1 provider marks the opened article with the widget type 4_1.
        assertEquals("4_1", article.getStringExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE"));
    }

    @Test
    public void theLockScreenProxyOpensTheArticleAfterItsDelay() {
        AppWidgetBase.NewsEntry entry = new AppWidgetBase.NewsEntry();
        entry.id = 9L;
        Intent run = new Intent(app, ProxyActivity.class).setAction("ru.pelraro.widget.ACTION_RUN_ARTICLE").putExtra("articles", entry);
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, run).setup().get();
        // Nothing is started during setup, because the proxy waits before opening the article.
        assertNull(shadowOf(proxy).getNextStartedActivity());

        // Advancing the main looper's clock by 500 ms runs the proxy's delayed start, so its delay
        // must not exceed that.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        Intent article = shadowOf(proxy).getNextStartedActivity();
        assertEquals(ru.pelraro.contentapps.engine.activity.Article.class.getName(), article.getComponent().getClassName());
        // The proxy finishes itself once it has started the article.
        assertTrue(proxy.isFinishing());
    }

    private static RubricPageNews news(long id) {
        return RubricPageNews.builder().id(id).main(id == 101 ? 1 : 0).date(1508340471L).title("news " + id).source("N + 1")
                .imageFull("").imageA("").imageB("").imageC("").imageD("").rubricsTitle("Наука").rubricsId(7)
                .sourceUrl("https://source.example/").url("https://news.example/" + id).textPreview("").priority(0).build();
    }
}
