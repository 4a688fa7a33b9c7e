/*
 * Robolectric tests for the legacy article page and its comments tab, each hosted in the Article
 * activity started from a SupportActivityDelegate intent for article 42. Setup starts the
 * process-wide managers in the sequence shown (preferences, both databases, settings, dates,
 * network, Fresco, offline images, ads) and points URLManager.apiRoot at a MockWebServer; teardown
 * restores apiRoot. Each test queues JSON replies in the order the page asks for them and adds the
 * fragment. It then polls the main looper for up to ten seconds until the views show the served
 * data, and asserts on views and recorded requests.
 */
package ru.vellavio.mailnews.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.activity.Article;
import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.pulltorefresh.PullToRefreshListView;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.managers.OfflineImages;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.utils.URLManager;

/** The oldest generation's article page in its host, the article screen, shown as its pager shows a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyArticlePageTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server and reply queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startLikeTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        // what the host screen (the engine's article pager) uses, with the engine's database, as MailApp starts them
        ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase.init(app, ((MailNewsApplicationTest.App) app).getComponent());
        SettingsManager.getInstance().init(app);
        UtilsBase.initDates(app);
        NetworkProcessor.init(app);
        // Fresco's state is global to the process, so later tests reuse the first initialization.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        AppPreferences.getInstance().init(app);
        OfflineImages.start(app, false);
        // the ad options MailApp gives the ad manager (no placement: the stand-in ads report no fill)
        AdMediationManager.getInstance().init(app, new AdOptions() {
            public String getFenveliaSlot() { return ""; }
            public int getAge() { return -1; }
            public String getGender() { return null; }
            public int getMyTargetId() { return 0; }
            public String getFacebookId() { return ""; }
        }, false, null);
        server.start();
        // The host and port come from the started server, so requests reach its real bound
        // address.
        URLManager.apiRoot = "http://" + server.getHostName() + ":" + server.getPort();
    }

    @After
    public void stop() throws Exception {
        // The static apiRoot is put back, so tests run after this one do not call a closed port.
        URLManager.apiRoot = "http://localhost:8080";
        server.shutdown();
    }

    private static Article openArticle() {
        Application app = RuntimeEnvironment.getApplication();
        // Article is registered as the delegate's article screen before the intent is built.
        // setup() then takes the activity through create, start, resume and visible.
        SupportActivityDelegate.setArticleActivity(Article.class);
        return Robolectric.buildActivity(Article.class,
                new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(42L, ArticleType.TEXT)).buildIntent()).setup().get();
    }

    @Test
    public void commentsTabListsTheServedComments() throws Exception {
        // One served comment, expected under a header row, which is why two rows are awaited
        // below.
        server.enqueue(new MockResponse().setBody("{\"result\":[{\"id\":1,\"date\":1700000100,\"author\":\"Anna\","
                + "\"text\":\"first\",\"parent_author\":\"\",\"parent_id\":0,\"ava\":\"\"}]}"));
        CommentsFragment tab = CommentsFragment.newInstance(42L, 0, new Bundle());
        openArticle().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ListView list = ((PullToRefreshListView) tab.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The sleep comes before each drain so the network reply can arrive. The loop ends when
        // both rows are present or ten seconds pass.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && list.getAdapter().getCount() < 2;) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, list.getAdapter().getCount()); // its header row and the served comment
        // The first recorded request must be the comments call, with the tab's article id as
        // news_id.
        okhttp3.HttpUrl asked = server.takeRequest().getRequestUrl();
        assertEquals("/news/v1/getComments", asked.encodedPath());
        assertEquals("42", asked.queryParameter("news_id")); // the article the tab was made for
    }

    @Test
    public void shownPageLoadsItsArticleAndCommentCount() throws Exception {
        // This first reply answers getNewsById. Its title differs from the listed title passed
        // below, so the assertion shows that the served article replaced the listed one.
        server.enqueue(new MockResponse().setBody("{\"id\":42,\"title\":\"Served title\",\"date\":1700000000,\"image\":\"\","
                + "\"rubric_id\":1,\"rubric_title\":\"Sport\",\"text\":\"<p>Body</p>\",\"has_comments\":true,\"url\":\"http://localhost/42\","
                + "\"gallery\":{},\"photo_list\":[],\"tags\":[],\"theme_news\":[],\"story_news\":[]}"));
        // This second reply answers the comment request. items_total is 3 while only one comment
        // is listed, so the header must use the total.
        server.enqueue(new MockResponse().setBody("{\"items_total\":3,\"result\":[{\"id\":1,\"date\":1700000100,\"author\":\"Anna\","
                + "\"text\":\"first\",\"parent_author\":\"\",\"parent_id\":0,\"ava\":\"\"}]}"));
        Article host = openArticle();
        ArticleFragment page = ArticleFragment.newInstance(new ArticleArray.ArticleInfo(42L, "Listed title", "", 0L));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.onVisible(true); // as ArticleAdapter tells the pager's shown page
        // idleFor advances the paused looper's clock by 700 ms, so work posted with delays up to
        // that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TextView comments = page.getView().findViewById(R.id.comments_title);
        View loading = page.getView().findViewById(R.id.load_comment_progress);
        // The loop waits until both replies were requested and the comment progress view is
        // hidden, which means the count has been applied.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && (server.getRequestCount() < 2 || loading.isShown());) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Served title", ((TextView) page.getView().findViewById(R.id.title)).getText().toString());
        assertTrue(comments.isShown());
        // The count text comes from items_total (3), not from the single comment in result.
        assertEquals("Comments (3)", comments.getText().toString());
        // Requests are taken in arrival order; the article load comes first.
        assertEquals("/news/v1/getNewsById", server.takeRequest().getRequestUrl().encodedPath());
    }
}
