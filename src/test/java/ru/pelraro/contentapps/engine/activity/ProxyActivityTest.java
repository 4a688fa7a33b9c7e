/*
 * Drives ProxyActivity through Robolectric with view intents and checks which screen it starts
 * next. It also checks the app-wide broadcasts that open the splash or an article. Each test first
 * starts the app the way the mail app does, then pumps the main looper until the proxy finishes.
 * The link tests that need a server answer point the static ServerConfig.API_ROOT at a
 * MockWebServer, which answers the link check with a JSON id and type; openLinkKnownAs restores
 * the default root afterwards. Started intents are read in start order from the application's
 * shadow, so the order of the getNextStartedActivity calls matters.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.ui.activities.SplashActivity;

/** Deep links and the outside broadcasts that open the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class ProxyActivityTest {

    /**
     * The Robolectric application used for every intent and shadow lookup in this class.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsMailAppDoes() {
        // Runs before each test so the proxy, receivers and screens find the state the mail app
        // sets up at start.
        ru.pelraro.contentapps.engine.services.PushTestStart.startAsMailAppDoes(app);
    }

    @Test
    public void linkTheServerDoesNotKnowOpensInTheWebViewOverTheMainScreen() throws Exception {
        // A custom-scheme link whose path the link check doesn't resolve, so the proxy falls back
        // to showing it in the web view.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rumailmailnews://news.example/unknown/page?utm=1"))
                .setClass(app, ProxyActivity.class);
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, link).setup().get();
        // Polls up to 200 times, 50 ms apart (about 10 seconds), idling the main looper so results
        // posted back from background work run; it stops early once the proxy is finishing.
        for (int i = 0; i < 200 && !proxy.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(proxy.isFinishing());
        // The web view was started first and the main screen second, and the two assertions below
        // depend on reading them in that order.
        Intent web = shadowOf(app).getNextStartedActivity();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainBlocksActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(StandAloneWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Building the web view screen from the started intent shows the hosted fragment got the
        // link unchanged, query string included, under "url".
        StandAloneWebViewActivity page = Robolectric.buildActivity(StandAloneWebViewActivity.class, web).setup().get();
        assertEquals("rumailmailnews://news.example/unknown/page?utm=1", page.getSupportFragmentManager()
                .findFragmentById(ru.pelraro.mailnews.R.id.fragment).getArguments().getString("url"));
    }

    /** Opens the link through the proxy while a local server answers the link check; the screen it starts. */
    private Intent openLinkKnownAs(String answer, String link) throws Exception {
        MockWebServer server = new MockWebServer();
        // One response is queued, for the single link check the proxy makes.
        server.enqueue(new MockResponse().setBody(answer));
        server.start();
        // API_ROOT is static, so it is pointed at this server only for the call and reset in
        // finally, even if building the activity throws.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, ProxyActivity.class)).setup().get();
            // Same wait as above, at most about 10 seconds, for the check's answer to reach the
            // main thread.
            for (int i = 0; i < 200 && !proxy.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The first screen the proxy started, or null if none started within the wait.
            return shadowOf(app).getNextStartedActivity();
        } finally {
            // Later tests read this default root again.
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }

    @Test
    public void storyLinkOpensTheStoryPageOfTheServedId() throws Exception {
        // Type Story selects the story page, and the served id 77 matches the one in the link.
        Intent story = openLinkKnownAs("{\"id\":77,\"type\":\"Story\"}", "rumailmailnews://news.example/story/77/");
        assertEquals(StoryMainPage.class.getName(), story.getComponent().getClassName());
        // The story page stays open when built from this intent, so the intent carries what the
        // page needs.
        assertFalse(Robolectric.buildActivity(StoryMainPage.class, story).setup().get().isFinishing());
    }

    @Test
    public void rubricLinkHandsTheMainScreenTheRubricToOpen() throws Exception {
        // Type Rubric with id 5 routes to the main screen instead of a page of its own.
        Intent main = openLinkKnownAs("{\"id\":5,\"type\":\"Rubric\"}", "rumailmailnews://news.example/rubric/5/");
        assertEquals(MainBlocksActivity.class.getName(), main.getComponent().getClassName());
        // The rubric travels to the main screen as a parcelable SideBarItem under the PARAM extra.
        assertTrue(main.getParcelableExtra("ru.pelraro.malinews.extra.PARAM") instanceof ru.pelraro.contentapps.engine.sidebar.SideBarItem);
    }

    @Test
    public void broadcastsOpenTheSplashAsALauncherStartAndAWidgetsArticleThroughTheMainScreen() throws Exception {
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("ru.pelraro.mailnews.actions.START_APPLICATION").setPackage(app.getPackageName()));
        // The receiver runs only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The launcher category makes the splash start like a normal launch from the home screen.
        assertTrue(splash.hasCategory(Intent.CATEGORY_LAUNCHER));

        // the generation's MailApp names its article screen
        ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.setArticleActivity(Article.class);
        // The article id 42 is sent twice: as an ArticleFace bundle under the article ID key and
        // as the int extra_id.
        app.sendBroadcast(new Intent("ru.pelraro.widget.ACTION_RUN_ARTICLE").setPackage(app.getPackageName())
                .putExtra("ru.pelraro.mailnews.article.ID", ru.pelraro.mailnews.arch.models.ArticleFace.writeTo(
                        ru.pelraro.mailnews.arch.models.ArticleFace.valueOf(42L))).putExtra("extra_id", 42));
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainBlocksActivity.class.getName(), main.getComponent().getClassName());
        // The main screen keeps the widget action, which is what tells it to open the article.
        assertEquals("ru.pelraro.widget.ACTION_RUN_ARTICLE", main.getAction());
        // the main screen opens the article over itself
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class, main).setup().get();
        Intent article = shadowOf(screen).getNextStartedActivity();
        // The main screen may start other screens first, so intents are read until the Article
        // screen's turns up.
        while (!Article.class.getName().equals(article.getComponent().getClassName())) {
            article = shadowOf(screen).getNextStartedActivity();
        }
        // Reading the bundle back through ArticleFace checks that id 42 survived the hop through
        // the main screen.
        assertEquals(42L, ru.pelraro.mailnews.arch.models.ArticleFace.valueOf(article.getBundleExtra("ru.pelraro.mailnews.article.ID")).getId());
    }
}
