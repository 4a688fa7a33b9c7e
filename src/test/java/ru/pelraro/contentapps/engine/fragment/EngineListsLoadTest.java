/*
 * Checks that the engine's list screens request their rows from a MockWebServer started for each
 * test, and that they show the titles it returns. Each test queues or dispatches a JSON body and
 * builds the screen through Robolectric. It then polls with waitFor, where shownTexts binds every
 * adapter row off-screen and collect gathers the rows' TextView texts depth-first. Setup starts
 * the app as PushTestStart does and points the static ServerConfig.API_ROOT at the server's port;
 * teardown puts the fixed root back, so a later test never sees a closed port. Once the rows show,
 * the recorded request is checked for its path or a query parameter.
 */
package ru.pelraro.contentapps.engine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.activity.HotNewsActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.SearchActivity;
import ru.pelraro.contentapps.engine.activity.StoryMainPage;
import ru.pelraro.contentapps.engine.adapters.SortedRubrics;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/** The engine's lists load their rows from the server (here a local one) and show them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineListsLoadTest {

    /**
     * The Robolectric application; every intent and the start-up call below are built against it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server, port
     * and response queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        // The app is started the way the mail app starts it before any screen in the test is
        // built.
        PushTestStart.startAsMailAppDoes(app);
        server.start();
        // Only the static root is redirected here; the main-page test also sets the API URL kept
        // by SettingsProvider.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
    }

    @After
    public void stopServer() throws Exception {
        // Puts the static root back to the fixed local address, so this test's port does not carry
        // over into tests that run later.
        ServerConfig.API_ROOT = "http://localhost:8080";
        server.shutdown();
    }

    /**
     * Builds the JSON for one news row. Only the id and the title vary; the rubric, dates, source,
     * empty URLs and empty images stay fixed. So when rows are told apart, it is by title:
     * item(101, "Первая") gives a row whose shown title is Первая.
     */
    private static String item(long id, String title) {
        return "{\"id\":" + id + ",\"rubric_id\":3,\"rubric_title\":\"Политика\",\"title\":\"" + title
                + "\",\"textPreview\":\"Коротко\",\"date\":1700000000,\"priority\":0,\"source\":\"Источник\","
                + "\"sourceUrl\":\"\",\"url\":\"\",\"image_A\":\"\",\"image_C\":\"\",\"image_full\":\"\",\"ctype\":\"news\"}";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 10 000 ms and stops early once done holds. It returns quietly on
        // timeout, so each test asserts afterwards with the shown texts in the message.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(50);
            // Robolectric's main looper does not run posted tasks by itself, so idling it lets
            // results handed to the main thread reach the adapter.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of every row the list shows, each row bound as the list binds it. */
    private static List<String> shownTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // A raw Adapter type lets any list's adapter create and bind holders of its own type.
        RecyclerView.Adapter rows = list.getAdapter();
        for (int p = 0; p < rows.getItemCount(); p++) {
            // Each position gets a new holder of its own view type, bound as the RecyclerView
            // would bind it. Texts can therefore be read although the list is never laid out or
            // scrolled.
            RecyclerView.ViewHolder holder = rows.createViewHolder(list, rows.getItemViewType(p));
            rows.bindViewHolder(holder, p);
            // The texts are appended in row order, and within a row in view-tree order.
            collect(holder.itemView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A TextView adds its text and is not descended into; a ViewGroup recurses into its
        // children in order; any other view adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void hotNewsListShowsTheLoadedNews() throws Exception {
        // One queued body holding two rows, 101 and 102, answers the first request that reaches
        // the server.
        server.enqueue(new MockResponse().setBody("{\"result\":[" + item(101, "Первая") + "," + item(102, "Вторая") + "]}"));
        // setup() runs the activity through create, start and resume, so the fragment in
        // R.id.hot_fragment exists when it is looked up on the next line.
        HotNewsActivity screen = Robolectric.buildActivity(HotNewsActivity.class, new Intent(app, HotNewsActivity.class)
                .putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", 1L)).setup().get();
        RecyclerView list = ((HotNewsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.hot_fragment)).getRecyclerView();
        // Waits on the second title only; the assertion below still requires both.
        waitFor(() -> shownTexts(list).contains("Вторая"));
        // takeRequest returns null if nothing arrived within 10 seconds, and getPath would then
        // throw instead of asserting.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().startsWith("/api/hot_news"));
        List<String> texts = shownTexts(list);
        assertTrue(texts.toString(), texts.contains("Первая") && texts.contains("Вторая"));
    }

    @Test
    public void searchListShowsTheFoundNews() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":[" + item(201, "Выборы прошли") + "]}"));
        // An ACTION_SEARCH intent that carries the query "выборы" under SearchManager.QUERY.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(Intent.ACTION_SEARCH)
                .setClass(app, SearchActivity.class).putExtra(SearchManager.QUERY, "выборы")).setup().get();
        RecyclerView list = ((SearchBlockFragment) screen.getSupportFragmentManager().findFragmentById(R.id.search_container)).getRecyclerView();
        waitFor(() -> shownTexts(list).contains("Выборы прошли"));
        // OkHttp's queryParameter decodes the value, so the Cyrillic query compares equal even
        // though it was sent percent-encoded.
        assertEquals("выборы", server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl().queryParameter("query"));
        assertTrue(shownTexts(list).toString(), shownTexts(list).contains("Выборы прошли"));
    }

    @Test
    public void storyPageShowsTheStorysNews() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"result\":[" + item(401, "Сюжет развивается") + "]}"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // On a plain Activity built by Robolectric, start() does not launch anything; the started
        // intent is only recorded.
        StoryMainPage.start(caller, 77L);
        // The recorded intent is the one start() built with story id 77, so the page is created
        // exactly as the caller would open it.
        StoryMainPage screen = Robolectric.buildActivity(StoryMainPage.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = ((StoryMainPageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment)).getRecyclerView();
        waitFor(() -> shownTexts(list).contains("Сюжет развивается"));
        // The story id handed to start() must arrive at the server as the story_id parameter.
        assertEquals("77", server.takeRequest(10, TimeUnit.SECONDS).getRequestUrl().queryParameter("story_id"));
        assertTrue(shownTexts(list).toString(), shownTexts(list).contains("Сюжет развивается"));
    }

    @Test
    public void mainPageShowsTheLoadedBlocks() throws Exception {
        // A dispatcher answers by path rather than by queue order, because the main screen sends
        // more than one request. Rubrics and the main page get bodies; every other path gets 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/getRubrics")) {
                    // A single rubric, id -1, with an empty sub-rubric list.
                    return new MockResponse().setBody("{\"result\":[{\"id\":-1,\"parent_id\":0,\"name\":\"Картина дня\","
                            + "\"number\":0,\"feed_enabled\":0,\"visibility\":true,\"sub_rubrics\":[]}]}");
                }
                if (request.getPath().startsWith("/api/main_page")) {
                    // Only the hot_news block has a row; the other blocks come back empty.
                    return new MockResponse().setBody("{\"hot_news\":[" + item(301, "Главная новость") + "],\"categories_main\":[],\"galleries\":[],\"video\":[]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Points the API URL kept by SettingsProvider at the same server, with a trailing slash,
        // next to the API_ROOT set in setup.
        new SettingsProvider(app).setApiUrl("http://localhost:" + server.getPort() + "/");
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class,
                new Intent(app, MainBlocksActivity.class).putExtra("ru.pelraro.mailnews.extra.FROM", "SPLASH")).setup().get();
        MainBlocksFragment blocks = (MainBlocksFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The row sits in a MainPage child of the blocks fragment. While that page or its
        // RecyclerView does not exist yet, the supplier yields false instead of throwing.
        BooleanSupplier shown = () -> blocks.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof MainPage && ((MainPage) f).getRecyclerView() != null
                        && shownTexts(((MainPage) f).getRecyclerView()).contains("Главная новость"));
        waitFor(shown);
        // The failure message lists the child fragments, showing which pages had been made.
        assertTrue(blocks.getChildFragmentManager().getFragments().toString(), shown.getAsBoolean());
    }

    @Test
    public void myFeedPageOfTheRubricBlocksShowsTheLoadedFeed() throws Exception {
        // the host screen's own pages may ask first: every rubric-news call gets the feed
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path is answered with 200. Only rubric-news paths get the feed row; the
                // rest get an empty result list.
                return new MockResponse().setBody(request.getPath().startsWith("/api/rubric_news")
                        ? "{\"result\":[" + item(501, "Из моей ленты") + "]}" : "{\"result\":[]}");
            }
        });
        RubricBase myFeed = new RubricBase();
        // The only rubric set for this test has id -2 and the name Моя лента.
        myFeed.setId(-2);
        myFeed.setName("Моя лента");
        // List.of gives an immutable list; wrapping it in an ArrayList hands the singleton a list
        // that can be changed.
        SortedRubrics.getInstance().setRubrics(new ArrayList<>(List.of(myFeed)));
        try {
            MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).setup().get();
            // The blocks fragment starts at index 0, the single rubric set above.
            RubricsBlockFragment blocks = RubricsBlockFragment.newInstance(0);
            // commitNow attaches the fragment at once; the idle after it runs the main-thread work
            // the attachment posts.
            screen.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, blocks).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            BooleanSupplier shown = () -> blocks.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                    f instanceof MyFeedBase && ((MyFeedBase) f).getRecyclerView() != null
                            && shownTexts(((MyFeedBase) f).getRecyclerView()).contains("Из моей ленты"));
            waitFor(shown);
            assertTrue(blocks.getChildFragmentManager().getFragments().toString(), shown.getAsBoolean());
        } finally {
            // Clears the process-wide rubric list even when an assertion fails, so later tests do
            // not start with this rubric.
            SortedRubrics.getInstance().setRubrics(null);
        }
    }
}
