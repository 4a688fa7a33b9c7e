/*
 * Robolectric tests of the legacy main pager's pages, run on the app's own database. Setup starts
 * preferences, the database and the offline image loader and marks the network reachable. It also
 * gives MockWebServer a dispatcher that answers each request with the body of the first served key
 * found in its path, or an empty result list. Tests store rows through DatabaseManager or put
 * path-to-body pairs into served, build a page through MainPagerAdapter or a fragment factory, and
 * host it in a fresh activity. until() then polls while shown() reads row texts. Taps are checked
 * through the activity's next started intent, and requests are searched in arrival order for the
 * call of interest.
 */
package ru.vellavio.mailnews.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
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
import org.robolectric.Shadows;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.mailnews.adapters.MainPagerAdapter;
import ru.pelraro.pulltorefresh.PullToRefreshBase;
import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.OfflineImages;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.URLManager;

/** The legacy main pager's pages (MainPagerAdapter's modes), hosted as it hosts them, on the app's database. */
@RunWith(RobolectricTestRunner.class)
public class LegacyListFragmentsTest {

    /** The legacy API, served locally: the first path part that matches answers, else an empty result. */
    private final Map<String, String> served = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * One server per test instance; the dispatcher set in setup replaces MockWebServer's reply
     * queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        // the image loader MailApp sets up (ImageCacheFactory.init), here with images off
        OfflineImages.start(app, false);
        // Set before any page exists, so no page starts on its offline path.
        markReachable();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A synchronizedMap does not lock iteration by itself. The block holds the map's
                // lock so that test-thread puts cannot change it while the server thread walks it.
                synchronized (served) {
                    for (Map.Entry<String, String> e : served.entrySet()) {
                        // Keys are matched as substrings in insertion order. A getRubricNews path
                        // carrying is_main=1 would get the is_main=1 body when that key was put
                        // first.
                        if (request.getPath().contains(e.getKey())) return new MockResponse().setBody(e.getValue());
                    }
                }
                // Calls that no test serves get an empty result array.
                return new MockResponse().setBody("{\"result\":[]}");
            }
        });
        server.start();
        URLManager.apiRoot = "http://" + server.getHostName() + ":" + server.getPort();
    }

    @After
    public void stopServer() throws Exception {
        // loads still running (informers, weather) end on the served API, not on a closed port
        Thread.sleep(300);
        // Draining the looper after the wait delivers the callbacks of those loads while the
        // server is still up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        URLManager.apiRoot = "http://localhost:8080";
        server.shutdown();
    }

    /** One served row, with every field the news, story and search parsers read. */
    private static String item(long id, String title) {
        // rubric_id 3 matches the rubric used by the rubric and my-feed tests. The title is pasted
        // in unescaped, so it must contain no double quote.
        return "{\"id\":" + id + ",\"rubric_id\":3,\"date\":1700000000,\"source\":\"src\",\"sourceUrl\":\"\",\"title\":\""
                + title + "\",\"image\":\"\",\"is_main\":0,\"textPreview\":\"\",\"description\":\"\",\"snippet\":\"\"}";
    }

    /** The main pager's page at position 0 in a mode, as MainPagerAdapter makes it. */
    private static Fragment page(int mode, Rubric... rubrics) {
        // Each call makes its own activity and adapter. setRubrics and setMode come before
        // getItem(0), which returns a fragment that is not yet attached.
        MainPagerAdapter pages = new MainPagerAdapter(Robolectric.setupActivity(FragmentActivity.class).getSupportFragmentManager());
        // The array is copied into an ArrayList, so the adapter gets a resizable list rather than
        // the fixed-size Arrays.asList view.
        List<Rubric> list = new ArrayList<>(java.util.Arrays.asList(rubrics));
        pages.setRubrics(list);
        pages.setMode(mode);
        return pages.getItem(0);
    }

    private static List<String> shown(ListView list) {
        List<String> texts = new ArrayList<>();
        // Every row is built fresh with a null convertView and flattened to the texts of its
        // TextViews, in depth-first order.
        for (int p = 0; p < list.getAdapter().getCount(); p++) collect(list.getAdapter().getView(p, null, list), texts);
        return texts;
    }

    private static void collect(View v, List<String> into) {
        // EditText and Button extend TextView, so their texts are collected too.
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    private static List<String> collectInto(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return texts;
    }

    private static void until(BooleanSupplier done) throws Exception {
        // Each pass drains the main looper and then sleeps 25 ms, for up to ten seconds. The final
        // assertion fails the test if the condition still does not hold.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A failed load of an earlier test, ending late, leaves the process-wide checker saying "unreachable". */
    private static void markReachable() {
        try {
            // lastState is private and is set by reflection. A missing or renamed field raises an
            // AssertionError instead of being silently skipped.
            java.lang.reflect.Field reachable = NetworkReachableChecker.class.getDeclaredField("lastState");
            reachable.setAccessible(true);
            reachable.set(NetworkReachableChecker.INSTANCE, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ListView host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The flag is reset right before attaching, so the loads the page starts see a reachable
        // network.
        markReachable();
        // commitNow brings the fragment to its view synchronously; the idle then runs whatever the
        // page posted on the way.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment.getView());
        // Each page is expected to hold its list under android.R.id.list; a view of any other type
        // fails the cast.
        return (ListView) fragment.getView().findViewById(android.R.id.list);
    }

    @Test
    public void mediaCurrencyAndWeatherPagesOpenOnAnEmptyDatabase() {
        // Nothing is stored or served for these pages, so the test checks only that each one
        // attaches and sets an adapter.
        for (Fragment page : new Fragment[] {GalleriesFragment.newInstance(1, null),
                InfographicsFragment.newInstance(4, null), CurrencyFragment.newInstance(6, null),
                CurrencyNewsFragment.newInstance(6, null), WeatherFragment.newInstance(5, null)}) {
            assertNotNull(page.getClass().getSimpleName(), host(page).getAdapter());
        }
    }

    @Test
    public void galleriesPageListsTheStoredGalleryAndATapOpensIt() throws Exception {
        GalleriesBloc autumn = new GalleriesBloc();
        autumn.setId(901L);
        autumn.setTitle("Осень");
        autumn.setDescription("Листопад");
        // The gallery is stored before the page is made, so the list can show it from the database
        // alone.
        DatabaseManager.INSTANCE.addGalleriesBloc(new ArrayList<>(java.util.Arrays.asList(autumn)));
        Fragment page = GalleriesFragment.newInstance(1, null);
        ListView list = host(page);
        until(() -> shown(list).contains("Осень"));
        assertTrue(shown(list).contains("Листопад"));

        int row = 0;
        while (!collectInto(list.getAdapter().getView(row, null, list)).contains("Осень")) row++;
        // performItemClick with the row's position and item id drives the list's click listener as
        // a tap would.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        // The shadow activity records started intents, so the tap's intent can be read without a
        // real launch.
        Intent open = Shadows.shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ru.pelraro.activity.Gallery.class.getName(), open.getComponent().getClassName());
        // The stored gallery id, 901, travels in the id extra.
        assertEquals(901L, open.getLongExtra("id", 0));
    }

    @Test
    public void favoritesListTheStoredFavourite() throws Exception {
        ContentValues values = new ContentValues();
        values.put("newsid", 42L);
        // The type is stored as the enum's ordinal, next to the news id and title.
        values.put("itemtype", FavBloc.Type.NEWS.ordinal());
        values.put("title", "Stored");
        DatabaseManager.INSTANCE.addFavBloc(new FavBloc(values));

        ListView list = host(FavoriteFragment.newInstance());
        // The assertion expects exactly one row for the one stored favourite, with no extra rows.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void rubricPageLoadsItsRubricsNewsAndListsThem() throws Exception {
        // This key is put first, so any path carrying is_main=1 gets an empty list even when it is
        // a getRubricNews call. Other rubric-news calls match the second key.
        served.put("is_main=1", "{\"result\":[]}");
        served.put("/news/v1/getRubricNews", "{\"result\":[" + item(501, "Выборы прошли") + "]}");
        Rubric politics = new Rubric();
        // Id 3 matches rubric_id in item(), so the served news belongs to this rubric.
        politics.setId(3);
        politics.setName("Политика");
        politics.setSubRubrics(new ArrayList<>());
        DatabaseManager.INSTANCE.addRubric(new ArrayList<>(java.util.Arrays.asList(politics)));

        Fragment page = page(MainPagerAdapter.NEWS, politics);
        // String.valueOf(page) is the failure message, so a failure names the fragment actually
        // made.
        assertTrue(String.valueOf(page), page instanceof RubricFragment);
        ListView list = host(page);
        until(() -> shown(list).contains("Выборы прошли"));
    }

    @Test
    public void myFeedLoadsTheNewsOfTheChosenRubrics() throws Exception {
        served.put("/news/v1/getNews", "{\"result\":[" + item(601, "Моя новость") + "]}");
        // My feed is turned on with one chosen rubric, id 3, which the getNews request must carry.
        PrefManager.INSTANCE.setMyFeedChecked(true);
        HashMap<Long, String> chosen = new HashMap<>();
        chosen.put(3L, "Политика");
        PrefManager.INSTANCE.setMyFeedRubrics(chosen);

        Fragment page = page(MainPagerAdapter.NEWS, Rubric.getMyFeed());
        assertTrue(String.valueOf(page), page instanceof MyFeed);
        ListView list = host(page);
        until(() -> shown(list).contains("Моя новость"));
        String asked;
        // Requests from other pages are skipped until the first getNews call with a query string.
        // takeRequest blocks if none is left.
        do asked = server.takeRequest().getPath(); while (!asked.startsWith("/news/v1/getNews?"));
        assertTrue(asked, asked.contains("rubric_id=3"));
    }

    @Test
    public void storiesPageListsTheServedStoriesAndATapOpensTheStory() throws Exception {
        served.put("/news/v1/getStories", "{\"result\":[" + item(701, "Сюжет дня") + "]}");
        // STORY mode is given no rubrics.
        Fragment page = page(MainPagerAdapter.STORY);
        assertTrue(String.valueOf(page), page instanceof StoryBlocFragment);
        ListView list = host(page);
        until(() -> shown(list).contains("Сюжет дня"));

        int row = 0;
        while (!collectInto(list.getAdapter().getView(row, null, list)).contains("Сюжет дня")) row++;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
        Intent open = Shadows.shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ru.vellavio.mailnews.StoryMainPage.class.getName(), open.getComponent().getClassName());
        // The story opens by the storyId extra, 701 from the served item.
        assertEquals(701L, open.getLongExtra("storyId", 0));
    }

    @Test
    public void storyPageOpenedOfflineListsItsNewsOnceOnline() throws Exception {
        // The story-news reply holds three news rows and, under item, the story itself.
        served.put("/news/v1/getStoryNews", "{\"result\":[" + item(711, "Первая") + "," + item(712, "Вторая") + ","
                + item(713, "Третья") + "],\"item\":" + item(702, "Сюжет недели") + "}");
        StoryBloc story = new StoryBloc();
        story.setId(702L);
        story.setTitle("Сюжет недели");
        DatabaseManager.INSTANCE.addStoryBloc(java.util.Arrays.asList(story));
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The flag is set to false directly, so the page opens on its offline path with no stored
        // news.
        java.lang.reflect.Field reachable = NetworkReachableChecker.class.getDeclaredField("lastState");
        reachable.setAccessible(true);
        reachable.set(NetworkReachableChecker.INSTANCE, false);
        Fragment page = StoryMainPageFragment.newInstance(702L);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ListView list = (ListView) page.getView().findViewById(android.R.id.list);
        // The ListView's parent is the pull-to-refresh wrapper; measuring and laying out the
        // wrapper gives the list a size.
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) list.getParent();
        // offline with no news stored: the story's header and the offline row
        until(() -> shown(list).contains("Сюжет недели"));
        markReachable();
        Runnable layout = () -> {
            // Exact 480 by 800 specs let the layout pass bind the visible rows.
            pull.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pull.layout(0, 0, 480, 800);
        };
        // online again, the last row asks for the news; the list is drawn again with what came
        layout.run();
        // The load has ended once RefreshLoadHelper.STORY_MAIN no longer holds story 702; the
        // second layout then binds the rows that came back.
        until(() -> !RefreshLoadHelper.STORY_MAIN.isCaptured(702L));
        layout.run();
        // containsAll checks presence only, not row order.
        assertTrue(shown(list).containsAll(java.util.Arrays.asList("Сюжет недели", "Первая", "Вторая", "Третья")));
    }

    @Test
    public void storyPageHeaderKeepsTheImageTheStoryWasStoredWith() throws Exception {
        StoryBloc story = new StoryBloc();
        story.setId(703L);
        story.setTitle("Сюжет с фото");
        // The URL is only stored; the check below reads the image view's visibility, not whether
        // the image loaded.
        story.setImage("http://localhost/story.jpg");
        DatabaseManager.INSTANCE.addStoryBloc(java.util.Arrays.asList(story));
        // images on, offline: a story's image keeps its place, a story without one has it hidden
        OfflineImages.start(RuntimeEnvironment.getApplication(), true);
        ListView list = host(StoryMainPageFragment.newInstance(703L));
        until(() -> shown(list).contains("Сюжет с фото"));
        int row = 0;
        while (!collectInto(list.getAdapter().getView(row, null, list)).contains("Сюжет с фото")) row++;
        View header = list.getAdapter().getView(row, null, list);
        // The header of a story stored with an image keeps newsbloc_img visible.
        assertEquals(View.VISIBLE, header.findViewById(ru.pelraro.mailnews.R.id.newsbloc_img).getVisibility());
    }

    @Test
    public void searchPageSendsTheTypedQueryAndListsTheFoundNews() throws Exception {
        // The reply has one page with one found item, in the code, pages_total and result shape
        // that the search call reads.
        served.put("/news/v1/search", "{\"code\":1,\"pages_total\":1,\"result\":[" + item(801, "Найденная новость") + "]}");
        Fragment page = page(MainPagerAdapter.SEARCH);
        assertTrue(String.valueOf(page), page instanceof SearchFragment);
        ListView list = host(page);
        ((EditText) page.getView().findViewById(ru.pelraro.mailnews.R.id.searchBox)).setText("выборы");
        // The query is typed into searchBox and sent by clicking searchButton, as a user would.
        page.getView().findViewById(ru.pelraro.mailnews.R.id.searchButton).performClick();

        until(() -> shown(list).contains("Найденная новость"));
        // the host's other pages may have asked first: the search call is the one with the query
        RecordedRequest asked = server.takeRequest();
        while (!asked.getPath().startsWith("/news/v1/search")) asked = server.takeRequest();
        // queryParameter returns the decoded value, so the URL-encoded non-ASCII query compares
        // equal to the typed text.
        assertEquals("выборы", asked.getRequestUrl().queryParameter("q"));
    }
}
