/*
 * Runs MainActivity against a local MockWebServer whose dispatcher answers the news API paths with
 * canned JSON, then reads the screen by walking the window's view tree. Each test sets a
 * dispatcher first. startOn then starts the server, rebinds the container's api_host_url to it,
 * rebuilds the singletons that depend on that host and grants location, and only after that is the
 * activity built. Loading runs off the main thread, so every test polls: it sleeps, advances the
 * main looper and rescans the views until the expected text shows or a time limit passes.
 */
package ru.pelraro.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import feed.FeedAdapter;
import feed.NewsItem;
import app.core4.SdkInitializer;
import dicontext.GlobalInjection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import app.news.NewsApi;
import app.news.widget.AlvoTecInteractor;
import rubrics.NewsApiClient;
import app.repository.NewsRepository;
import rubrics.RubricsModule;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.JvmClassMappingKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;

/** The news feed: MainActivity's pager gets the rubrics from the API, its first page the main page's news. */
@RunWith(StartRunner.class)
@Config(qualifiers = "h1600dp")
public class NewsFeedTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server that has not been
     * started yet.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // The container is held in a static instance, so it is cleared here to keep it from
        // reaching the next test.
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false; // the sign-in SDK's start flag: the next test starts NewsApp again
        server.shutdown();
    }

    /**
     * Three rubrics: two top-level ones (parent_id 0) and Elections under Politics (parent_id 7).
     * The first test expects only the two top-level ones as tabs.
     */
    private static final String RUBRICS = "{\"result\":[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1},"
            + "{\"id\":8,\"parent_id\":0,\"name\":\"Sports\",\"number\":2},"
            + "{\"id\":9,\"parent_id\":7,\"name\":\"Elections\",\"number\":3}]}";

    private static String news(long id, String title) {
        // Uses the default date 1700000000.
        return news(id, title, 1700000000);
    }

    private static String news(long id, String title, long date) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"url\":\"http://localhost/news/" + id + "\","
                + "\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\",\"image_full\":\"\","
                + "\"source\":\"Agency\",\"date\":" + date + "}";
    }

    /**
     * One hot story, a weather informer, one Politics category holding "Budget passed", and no
     * galleries. Other tests build variants by string replacement, which depends on the exact text
     * that news(2, "Budget passed") produces.
     */
    public static final String MAIN_PAGE = "{\"hot_news\":[" + news(1, "Hot story") + "],"
            + "\"informer\":{\"currency\":[],\"weather\":{\"degree\":\"+5\",\"image\":\"\",\"url\":\"http://localhost/w\"}},"
            + "\"categories_main\":[{\"id\":7,\"name\":\"Politics\",\"result\":[" + news(2, "Budget passed") + "]}],"
            + "\"galleries\":[]}";

    @Test
    public void pagerShowsTheRubricTabsAndTheFirstFeed() throws Exception {
        // serve registers the dispatcher and starts the server, so it has to run before the
        // activity is built.
        serve(server, RUBRICS, MAIN_PAGE);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        List<String> shown = new ArrayList<>();
        // Polls for up to ten seconds and stops early once both a tab title (Sports) and a feed
        // row (Budget passed) are shown. The list is rebuilt on each pass, so it holds only what
        // is visible now.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !(shown.contains("Sports") && shown.contains("Budget passed"));) {
            Thread.sleep(50);
            // The sleep gives the network threads real time to answer, and idleFor then runs the
            // main-looper tasks due within 50 ms of simulated time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.clear();
            texts(controller.get().getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.contains("Politics") && shown.contains("Sports"));
        // Elections has a parent rubric, so it must not become a tab.
        assertTrue(shown.toString(), !shown.contains("Elections"));
        assertTrue(shown.toString(), shown.contains("Hot story") && shown.contains("Budget passed"));
    }

    /** The main page's rows get the feed's banner slot (ads section defaults: first at 3), once, after the row that reaches it. */
    @Test
    public void theMainFeedPutsABannerRowAtTheFirstAdPosition() throws Exception {
        // The Politics category gets three items instead of one, enough for the banner to land at
        // content position 3 between them.
        serve(server, RUBRICS, MAIN_PAGE.replace(news(2, "Budget passed"),
                news(2, "Budget passed") + "," + news(3, "Second") + "," + news(4, "Third")));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        View row = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && row == null;) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            row = find(activity.getWindow().getDecorView(), "Budget passed");
        }
        while (!(row instanceof RecyclerView)) row = (View) row.getParent();
        // Reads the adapter's list of row models, so the check covers every row and not only those
        // laid out on screen.
        List<NewsItem> rows = ((FeedAdapter) ((RecyclerView) row).getAdapter()).getCurrentList();
        List<String> kinds = new ArrayList<>();
        // Compares simple class names, so only the kind and order of the rows are checked.
        for (NewsItem item : rows) kinds.add(item.getClass().getSimpleName());
        // hot news 0, Politics: header, news 1 and 2, the banner (content position 3), news 4, "more"; the photo block
        assertEquals(Arrays.asList("BigNewsArticle", "Header", "NewsArticle", "NewsArticle", "AdsBanner", "NewsArticle",
                "Button2", "Header", "Button2"), kinds);
        // The banner row records 3, the content position at which it was placed.
        assertEquals(3, ((NewsItem.AdsBanner) rows.get(4)).contentPosition);
        // The article after the banner carries position 4, so content positions count the banner's
        // slot and the later rows are not shifted back to 3.
        assertEquals(4, ((NewsItem.NewsArticle) rows.get(5)).position);
    }

    /** A rubric's next page asks for the news before its oldest row (the server: two rows a page), so no row comes twice. */
    @Test
    public void aRubricsNextPageContinuesAfterItsOldestRow() throws Exception {
        String[] titles = {"Ten", "Nine", "Eight", "Seven", "Six"}; // newest first, dated 1000, 900 ... 600
        // Written on the server's dispatcher thread and read on the test thread, hence a list that
        // is safe to share across threads.
        List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                StringBuilder rows = new StringBuilder();
                if (path.startsWith("/news/v2/getRubrics")) return new MockResponse().setBody(RUBRICS);
                // This check comes before the getMainPage one, because getMainPage is a prefix of
                // getMainPageForRubric and would catch its requests.
                if (path.startsWith("/news/v2/getMainPageForRubric")) {
                    // The rubric's first page holds the three newest items, Ten, Nine and Eight,
                    // dated 1000, 900 and 800 with ids 20 to 22.
                    for (int i = 0; i < 3; i++) rows.append(i > 0 ? "," : "").append(news(20 + i, titles[i], 1000 - 100 * i));
                    return new MockResponse().setBody("{\"hot_news\":[],\"rubrics\":[],\"news\":[" + rows + "]}");
                }
                if (path.startsWith("/news/v2/getMainPage")) return new MockResponse().setBody(MAIN_PAGE);
                if (path.startsWith("/news/v2/getRubricNews")) {
                    // to_date is the upper date bound the client sends, and each later page is
                    // answered from it alone.
                    long toDate = Long.parseLong(request.getRequestUrl().queryParameter("to_date"));
                    asked.add(String.valueOf(toDate));
                    // Returns at most two items dated at or before to_date, newest first. For
                    // example, to_date 799 skips Ten, Nine and Eight (1000, 900, 800) and returns
                    // Seven (700) and Six (600).
                    for (int i = 0, n = 0; i < titles.length && n < 2; i++) {
                        if (1000 - 100 * i <= toDate) rows.append(n++ > 0 ? "," : "").append(news(20 + i, titles[i], 1000 - 100 * i));
                    }
                    return new MockResponse().setBody("{\"result\":[" + rows + "]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Started only after the dispatcher is set, so that the very first request already gets
        // these answers.
        startOn(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        List<String> shown = new ArrayList<>();
        // Stops once Seven shows, since only the second page carries it.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !shown.contains("Seven");) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // the Politics tab, as the user swipes to it
            if (shown.contains("Sports")) ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.main_view_pager)).setCurrentItem(1, false);
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        // The first next-page request asks for dates up to 799, one less than 800, the date of
        // Eight, the oldest row of the first page. Asking with 800 would make this server return
        // Eight again.
        assertEquals("799", asked.get(0));
        for (String title : Arrays.asList("Ten", "Nine", "Eight", "Seven", "Six")) {
            // Each of the five titles must appear exactly once across both pages.
            assertEquals(shown.toString(), 1, Collections.frequency(shown, title));
        }
    }

    /** A pull to refresh while the first load still runs: the refreshed feed stays, the slower first answer comes to nothing. */
    @Test
    public void aRefreshWhileTheFirstLoadRunsKeepsTheRefreshedFeed() throws Exception {
        // Counts main-page requests: the first answer is the delayed one and every later answer is
        // immediate. The wait loop also reads it to know that the first request has reached the
        // server.
        java.util.concurrent.atomic.AtomicInteger pages = new java.util.concurrent.atomic.AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/news/v2/getRubrics")) return new MockResponse().setBody(RUBRICS);
                // Matches the main page with or without a query string, but not
                // getMainPageForRubric, which a bare prefix check would also catch.
                if (path.startsWith("/news/v2/getMainPage?") || path.equals("/news/v2/getMainPage")) {
                    // the first answer is slow, the refresh's is at once
                    return pages.getAndIncrement() == 0
                            ? new MockResponse().setBody(MAIN_PAGE.replace("Budget passed", "Old story")).setBodyDelay(2, java.util.concurrent.TimeUnit.SECONDS)
                            : new MockResponse().setBody(MAIN_PAGE.replace("Budget passed", "Fresh story"));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        startOn(server);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresher = null;
        // Waits until a visible refresh layout exists and the first, delayed main-page request has
        // arrived, so that the refresh below overlaps it.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && (refresher == null || pages.get() == 0);) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            refresher = find(activity.getWindow().getDecorView(), androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class);
        }
        // the user pulls the feed down: the listener the feed set on its refresher
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is not public in SwipeRefreshLayout, so reflection is used to reach the feed's
        // listener and call it without simulating a drag.
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresher)).onRefresh();
        List<String> shown = new ArrayList<>();
        // Runs the full five seconds without stopping early, so the first answer, delayed by two
        // seconds, has time to arrive and be handled before the check.
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end;) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
        }
        // The refreshed story must be shown, and the late first answer must not have replaced it.
        assertTrue(shown.toString(), shown.contains("Fresh story") && !shown.contains("Old story"));
    }

    /** The news API answers the rubrics and the main page from the server; the location is granted (the user's answer). */
    public static void serve(MockWebServer server, String rubrics, String mainPage) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/news/v2/getRubrics")) return new MockResponse().setBody(rubrics);
                // Any path starting with getMainPage gets the main page body, getMainPageForRubric
                // included.
                if (path.startsWith("/news/v2/getMainPage")) return new MockResponse().setBody(mainPage);
                return new MockResponse().setResponseCode(404);
            }
        });
        // Starts the server only after the dispatcher is set, so no request reaches it unanswered.
        startOn(server);
    }

    /** The news API is the started server; the location is granted (the user's answer). */
    private static void startOn(MockWebServer server) throws Exception {
        // start() with no port binds a free local port, so the URL is known only afterwards and
        // the host is pointed at it on the next line.
        server.start();
        pointNewsApiAt(server.url("/").toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The API host the container's NewsApi reads; the news API and what the start built on it are built anew
     * from their own definitions.
     */
    public static void pointNewsApiAt(String host) {
        // A fresh module holding the host string plus new factories for the types built on it.
        Module api = new Module();
        // A singleton definition in the root scope, qualified api_host_url, whose factory returns
        // the given host.
        api.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(String.class), QualifierKt.named("api_host_url"),
                (scope, params) -> host, Kind.Singleton, Collections.emptyList())));
        // Walks every instance factory already registered in the running Koin context.
        for (InstanceFactory<?> factory : GlobalContext.INSTANCE.get().getInstanceRegistry().getInstances().values()) {
            // Picks out the API, its client, the repository, the rubrics module and the widget
            // interactor.
            if (Arrays.asList(NewsApi.class, NewsApiClient.class, NewsRepository.class, RubricsModule.class, AlvoTecInteractor.class)
                    .contains(JvmClassMappingKt.getJavaClass(factory.getBeanDefinition().getPrimaryType()))) {
                // The same definition is wrapped in a new SingleInstanceFactory, which holds no
                // built instance yet, so the next lookup builds the type again and reads the new
                // host.
                api.indexPrimaryType(new SingleInstanceFactory<>(factory.getBeanDefinition()));
            }
        }
        // Loads the module into the running context, so that later lookups of these types and of
        // api_host_url go through the new factories.
        GlobalContext.INSTANCE.loadKoinModules(api, false);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. Views that are
     * not visible are searched too. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search for the first visible view of the given type. A match that is not visible
     * is skipped, but its children are still searched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void texts(View view, List<String> out) {
        // A subtree whose root is not VISIBLE is left out entirely, so its TextViews are not
        // collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
