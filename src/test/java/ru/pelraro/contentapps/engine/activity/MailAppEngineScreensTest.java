/*
 * Boots MailApp under Robolectric against a local MockWebServer. Its dispatcher answers each API
 * path prefix with fixed JSON (search, rubric news, main page, comment posting with error 499,
 * comments, article, rubric list) and 404 otherwise, recording every requested path in asked.
 * serve() points ServerConfig.API_ROOT and the saved api_url preference at the server, and stop()
 * restores the root and shuts the server down. Each test builds a screen and polls with waitFor
 * until background loads land. It reads rows by binding every adapter position through rowTexts,
 * taps rows with synthetic touch events, and checks the next started activity, the database or
 * what the server was asked.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.IntStream;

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
import org.robolectric.fakes.RoboMenuItem;

import ru.pelraro.contentapps.engine.adapters.ArticlePagerAdapter;
import ru.pelraro.contentapps.engine.adapters.GalleriesListAdapter;
import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;
import ru.pelraro.contentapps.engine.fragment.CommentFragment;
import ru.pelraro.contentapps.engine.fragment.MainBlocksFragment;
import ru.pelraro.contentapps.engine.fragment.MainPage;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.StateNotifier;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.MailApp;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.Rubric;

/** The engine's screens as the middle generation (MailApp) opens them, over a local news server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class MailAppEngineScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so every test gets a fresh server, started on
     * its own port.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Paths the server received, in arrival order. It is synchronized because the dispatcher adds
     * to it on the server's threads while tests read it on the main thread.
     */
    private final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    /**
     * One news item as the API returns it, with a fixed rubric 7, date and source; only the id and
     * title vary. The title is pasted in unescaped, so it must not contain quotes or backslashes.
     */
    private static String item(long id, String title) {
        return "{\"id\":" + id + ",\"rubric_id\":7,\"rubric_title\":\"Политика\",\"title\":\"" + title
                + "\",\"textPreview\":\"Коротко\",\"date\":1700000000,\"priority\":0,\"source\":\"Агентство\",\"sourceUrl\":\"\",\"url\":\"\","
                + "\"image_A\":\"\",\"image_C\":\"\",\"image_full\":\"\",\"ctype\":\"news\"}";
    }

    @Before
    public void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query string, which is why asked holds entries such as
                // "/api/gallery?id=8701".
                String path = request.getPath();
                asked.add(path);
                // Paths are matched by prefix in this order, and any path matching none is
                // answered with 404. getRubrics is the one matched anywhere in the path. Comment
                // posting always gets error code 499.
                String body = path.startsWith("/api/search") ? "{\"result\":[" + item(501, "Найдено") + "]}"
                        : path.startsWith("/api/rubric_news") ? "{\"hot_news\":[" + item(401, "Главное в рубрике") + "],"
                                + "\"rubrics\":[{\"id\":71,\"name\":\"Выборы\",\"result\":[" + item(402, "Дата выборов") + "]}],"
                                + "\"news\":[" + item(403, "Раньше в рубрике") + "]}"
                        : path.startsWith("/api/main_page") ? "{\"hot_news\":[" + item(601, "Главное на сегодня") + "],\"categories_main\":["
                                + "{\"id\":21,\"name\":\"ТРАНСПОРТ\",\"result\":[" + item(602, "Новый маршрут") + "]},"
                                + "{\"id\":22,\"name\":\"АВТО\",\"result\":[" + item(603, "Бензин подешевел") + "]}],\"galleries\":[{\"id\":8701,\"title\":\"Осень\","
                                + "\"image_A\":\"\",\"image_C\":\"\",\"image_full\":\"\",\"photo_count\":3,\"date\":1700000000}],\"video\":[{\"id\":8131,\"title\":\"Паводок\","
                                + "\"description\":\"\",\"flash\":\"\",\"source\":\"Агентство\",\"sourceUrl\":\"\",\"url\":\"\",\"date\":1700000000}]}"
                        : path.startsWith("/postComment") ? "{\"error\":{\"code\":499}}"
                        : path.startsWith("/api/comments") ? "{\"result\":[{\"id\":901,\"author\":\"Читатель\",\"date\":1700000000,"
                                + "\"parent_author\":\"\",\"parent_id\":0,\"text\":\"Первый комментарий\",\"ava\":\"\"}],\"items_total\":1}"
                        : path.startsWith("/api/article") ? "{\"id\":301,\"rubric_id\":7,\"rubric_title\":\"Политика\",\"title\":\"Новость дня\","
                                + "\"date\":1700000000,\"source\":\"Агентство\",\"sourceUrl\":\"\",\"image_A\":\"\",\"image_full\":\"\",\"text\":\"<p>Текст</p>\","
                                + "\"has_comments\":true,\"comments_count\":1}"
                        : path.contains("getRubrics") ? "{\"result\":[{\"id\":-1,\"parent_id\":0,\"name\":\"Картина дня\",\"number\":0,"
                                + "\"feed_enabled\":0,\"visibility\":true,\"subscribed\":false,\"sub_rubrics\":[]},{\"id\":7,\"parent_id\":0,\"name\":\"Политика\",\"number\":1,"
                                + "\"feed_enabled\":0,\"visibility\":true,\"subscribed\":false,\"sub_rubrics\":[]}]}"
                        : null;
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // The field is static and shared by every test in the process, hence the reset in stop().
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        // Mode 0 is MODE_PRIVATE. commit writes synchronously, so the URL is stored before any
        // screen built afterwards reads the preference.
        app.getSharedPreferences("ru.pelraro.mailnews.settings", 0).edit().putString("api_url", server.url("/news/v1/").toString()).commit();
    }

    @After
    public void stop() throws Exception {
        // Puts the static root back to a fixed value, so code run after this test does not aim at
        // the closed server.
        ServerConfig.API_ROOT = "http://localhost:8080";
        server.shutdown();
    }

    /**
     * The same polling as in the favorites test: up to 10 s, a 50 ms sleep and a main-looper drain
     * per round, returning quietly on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of each row of the list, bound as the list binds it. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Creates a fresh holder for each position instead of reading laid-out children, so
            // rows that are off screen, or exist before any layout, are included. The list needs
            // no measure for this.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(p));
            list.getAdapter().bindViewHolder(holder, p);
            // Each row becomes the texts of its TextViews joined by spaces, then trimmed, so rows
            // can be matched with startsWith.
            rows.add(texts(holder.itemView, new StringBuilder()).toString().trim());
        }
        return rows;
    }

    /**
     * Walks depth-first in child order. Views that are neither TextView nor ViewGroup add nothing.
     * A Button is a TextView, so button labels are included.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A tap (down, then up) on the list's row that shows the text; the screen it opened. */
    private static Intent tap(Activity screen, RecyclerView list, String text) {
        return tap(screen, list, row -> texts(row, new StringBuilder()).toString().contains(text), text);
    }

    /**
     * Lays the list out first so its rows exist as children, then taps the first child the
     * predicate accepts, 10 px inside its top-left corner. Only rows within the 1600 px height can
     * be found; otherwise it throws AssertionError. The up event follows the down by 50 ms, so the
     * pair is a tap rather than a long press.
     */
    private static Intent tap(Activity screen, RecyclerView list, Predicate<View> shows, String what) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows.test(row)) {
                long down = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
                // Runs the click handling queued on the main looper before asking which activity
                // was started. The answer is null when the tap started none.
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row shows " + what);
    }

    /**
     * Requires that the intent targets Article, then reads the article id back from the bundle
     * stored under that extra key.
     */
    private static long openedArticle(Intent next) {
        assertEquals(Article.class.getName(), next.getComponent().getClassName());
        return ArticleFace.valueOf(next.getBundleExtra("ru.pelraro.mailnews.article.ID")).getId();
    }

    @Test
    public void aTappedSearchResultOpensItsArticle() throws Exception {
        // The query travels as SearchManager.QUERY on an ACTION_SEARCH intent. The server answers
        // any /api/search with the single item 501, so that row's tap must open article 501.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(Intent.ACTION_SEARCH)
                .setClass(app, SearchActivity.class).putExtra(SearchManager.QUERY, "выборы")).setup().get();
        RecyclerView list = screen.findViewById(R.id.search_container).findViewById(R.id.coordinator_anchor);
        waitFor(() -> rowTexts(list).toString().contains("Найдено"));
        assertEquals(501L, openedArticle(tap(screen, list, "Найдено")));
    }

    @Test
    public void aRubricPageShowsItsSectionsInOrderAndATappedNewsOpensItsArticle() throws Exception {
        ((MailNewsApplication) app).getComponent().getDatabaseService().saveRubrics(Collections.singletonList(Rubric.builder()
                .id(7L).parentId(0L).feedEnabled(0).name("Политика").number(1).visibility(true).subscribed(false)
                .subRubrics(new ArrayList<>()).build()));
        // Rubric 7 is stored first, so the screen can find the rubric whose id the extra carries.
        RubricPageStandAloneActivity screen = Robolectric.buildActivity(RubricPageStandAloneActivity.class,
                new Intent(app, RubricPageStandAloneActivity.class).putExtra("ru.pelraro.mailnews.flow.extras.ID", 7L)).setup().get();
        // The list view may not exist right away, hence the null check before its rows are read.
        // "Раньше в рубрике" comes from the last block of the answer, so its presence marks the
        // whole page as bound.
        waitFor(() -> screen.findViewById(R.id.coordinator_anchor) != null
                && rowTexts(screen.findViewById(R.id.coordinator_anchor)).toString().contains("Раньше в рубрике"));
        RecyclerView list = screen.findViewById(R.id.coordinator_anchor);
        List<String> rows = rowTexts(list);
        // hot news, the sub-rubric's block under its header, then the earlier news under theirs; news rows with date and source
        assertTrue(rows.toString(), rows.get(1).startsWith("Главное в рубрике") && rows.get(1).contains("Агентство"));
        assertTrue(rows.toString(), rows.get(2).startsWith("ВЫБОРЫ") && rows.get(3).startsWith("Дата выборов")
                && rows.get(4).startsWith("РАНЕЕ") && rows.get(5).startsWith("Раньше в рубрике"));
        // The sub-rubric's news 402 sits in the middle block, so its article has neighbours on
        // both sides.
        Intent open = tap(screen, list, "Дата выборов");
        assertEquals(402L, openedArticle(open));
        // the article's swipes reach the news around it, not the section headers between them
        Article article = Robolectric.buildActivity(Article.class, open).setup().get();
        // Polls until the article screen's pager has an adapter with at least one page.
        waitFor(() -> article.viewPager.getAdapter() != null && article.viewPager.getAdapter().getCount() > 0);
        ArticlePagerAdapter pages = (ArticlePagerAdapter) article.viewPager.getAdapter();
        // Three pages: the news items 401, 402 and 403, with the two header rows left out.
        assertEquals(3, pages.getCount());
        // Hot news 401 must be the page right before 402, so a swipe back from the opened article
        // reaches it.
        assertEquals(pages.getPosition(402L) - 1, pages.getPosition(401L));
    }

    /**
     * Returns the index of the first row starting with the text, or -1 when none does. Example:
     * for rows ["A", "TB", "Tc"] and "T" it returns 1.
     */
    private static int row(List<String> rows, String text) {
        return IntStream.range(0, rows.size()).filter(i -> rows.get(i).startsWith(text)).findFirst().orElse(-1);
    }

    /** The main page's list (MainPage under MainBlocksFragment), once it is there. */
    private static RecyclerView mainPageList(MainBlocksActivity screen) {
        // Requires that content_frame holds a MainBlocksFragment, since the cast throws otherwise.
        // It returns the list of the first child MainPage that already has one, or null while none
        // does, so waitFor can poll it.
        MainBlocksFragment blocks = (MainBlocksFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return blocks.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainPage && ((MainPage) f).getRecyclerView() != null)
                .map(f -> ((MainPage) f).getRecyclerView()).findFirst().orElse(null);
    }

    /** The list of the article screen's page of that news, once the page is there. */
    private static RecyclerView pageList(Article article, long newsId) {
        // Returns null at each stage that is not there yet (no adapter, no fragment at that
        // position, no list), so callers can poll it.
        ArticlePagerAdapter pages = (ArticlePagerAdapter) article.viewPager.getAdapter();
        ArticleFragmentBase page = pages == null ? null : (ArticleFragmentBase) pages.getFragment(pages.getPosition(newsId));
        return page == null ? null : page.getRecyclerView();
    }

    @Test
    public void anArticlesTitleRowIsShownOnceOnItsFirstLoad() throws Exception {
        // Opens article 302 straight through the delegate's intent builder. The dispatcher gives
        // every /api/article the same answer, so this page also loads the title "Новость дня".
        Article article = Robolectric.buildActivity(Article.class,
                new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(302L, ArticleType.TEXT)).buildIntent()).setup().get();
        waitFor(() -> pageList(article, 302L) != null && rowTexts(pageList(article, 302L)).toString().contains("Новость дня"));
        // Rows of view type 10 are counted over the whole adapter, and exactly one must remain
        // after the load.
        RecyclerView list = pageList(article, 302L);
        // the row shown before the load is the loaded article's title row, not a second one under it
        assertEquals(rowTexts(list).toString(), 1, IntStream.range(0, list.getAdapter().getItemCount())
                .filter(p -> list.getAdapter().getItemViewType(p) == 10).count());
    }

    @Test
    public void aGalleryTappedOnTheMainPageShowsItsTitleAndDate() throws Exception {
        // Opened with the FROM extra set to "SPLASH", the same intent the next test uses.
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)
                .putExtra("ru.pelraro.mailnews.extra.FROM", "SPLASH")).setup().get();
        // "Бензин подешевел" belongs to the last section of the answer, so once it is bound the
        // main page's sections have arrived.
        waitFor(() -> mainPageList(screen) != null && rowTexts(mainPageList(screen)).toString().contains("Бензин подешевел"));
        RecyclerView main = mainPageList(screen);
        // the gallery's row (its picture, view type 3)
        Article gallery = Robolectric.buildActivity(Article.class,
                tap(screen, main, row -> main.getChildViewHolder(row).getItemViewType() == 3, "the gallery")).setup().get();
        // The gallery page's list can exist before its data. Waiting for the /api/gallery request
        // as well means its load was at least asked. The dispatcher has no gallery route, so that
        // request is answered with 404.
        waitFor(() -> pageList(gallery, 8701L) != null && asked.contains("/api/gallery?id=8701"));
        List<String> rows = rowTexts(pageList(gallery, 8701L));
        // Row 0 must start with the gallery's title from the main page answer and carry its
        // formatted date.
        assertTrue(rows.toString(), rows.get(0).startsWith("Осень") && rows.get(0).contains("ноября"));
    }

    @Test
    public void theMainPageShowsItsSectionsInTheParsersOrder() throws Exception {
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)
                .putExtra("ru.pelraro.mailnews.extra.FROM", "SPLASH")).setup().get();
        // Looks the list up again on every call instead of holding the first one found.
        Supplier<RecyclerView> mainPage = () -> mainPageList(screen);
        waitFor(() -> mainPage.get() != null && rowTexts(mainPage.get()).toString().contains("Бензин подешевел"));
        List<String> rows = rowTexts(mainPage.get());
        // the hot news, then each section's header over its news
        assertTrue(rows.toString(), row(rows, "Главное на сегодня") < row(rows, "ТРАНСПОРТ")
                && row(rows, "ТРАНСПОРТ") + 1 == row(rows, "Новый маршрут") && row(rows, "Новый маршрут") < row(rows, "АВТО")
                && row(rows, "АВТО") + 1 == row(rows, "Бензин подешевел"));
        // a tapped news opens its article, whose swipes reach the main page's other news, its gallery and its video as such
        Article article = Robolectric.buildActivity(Article.class, tap(screen, mainPage.get(), "Новый маршрут")).setup().get();
        // Waits for more than one page, so the neighbours of the tapped news are in the pager.
        waitFor(() -> article.viewPager.getAdapter() != null && article.viewPager.getAdapter().getCount() > 1);
        ArticlePagerAdapter pages = (ArticlePagerAdapter) article.viewPager.getAdapter();
        // Five pages: hot news 601, the section news 602 and 603, the gallery 8701 and the video
        // 8131. The section headers are not pages.
        assertEquals(5, pages.getCount());
        assertEquals(pages.getPosition(602L) - 1, pages.getPosition(601L));
        // Moving the pager to the gallery and then the video makes their pages load, and the
        // server records those requests.
        article.viewPager.setCurrentItem(pages.getPosition(8701L));
        article.viewPager.setCurrentItem(pages.getPosition(8131L));
        waitFor(() -> asked.contains("/api/gallery?id=8701") && asked.contains("/api/video?id=8131"));
        // The gallery and video must be fetched through their own endpoints and never as articles.
        assertTrue(asked.toString(), asked.contains("/api/gallery?id=8701") && asked.contains("/api/video?id=8131")
                && !asked.contains("/api/article?id=8701") && !asked.contains("/api/article?id=8131"));
    }

    @Test
    public void anArticlesCommentsRowShowsTheLatestCommentAndOpensTheComments() throws Exception {
        Article article = Robolectric.buildActivity(Article.class,
                new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(301L, ArticleType.TEXT)).buildIntent()).setup().get();
        // A one-element array lets the lambda store the row it found, so the test can use that row
        // after the wait.
        View[] row = new View[1];
        waitFor(() -> (row[0] = commentsRow(article.getWindow().getDecorView())) != null
                && texts(row[0], new StringBuilder()).toString().contains("Первый комментарий"));
        // The bound row must also show the comment's author.
        assertTrue(texts(row[0], new StringBuilder()).toString(), texts(row[0], new StringBuilder()).toString().contains("Читатель"));
        // The click goes to the header view inside the bound row, found by its id.
        row[0].findViewById(R.id.article_commennt_header).performClick();
        // Only the started activity's class is checked, not its extras.
        assertEquals(CommentsActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    /** The article list's comments row (type 19), bound as the list binds it. */
    private static View commentsRow(View view) {
        // Checks this view first: a RecyclerView with an adapter is scanned for a position of type
        // 19, and that row is bound into a new holder. When none has it, the search continues into
        // this view's children, so lists nested anywhere under the decor view are found.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView.Adapter rows = ((RecyclerView) view).getAdapter();
            for (int p = 0; p < rows.getItemCount(); p++) {
                if (rows.getItemViewType(p) == 19) {
                    RecyclerView.ViewHolder holder = rows.createViewHolder((RecyclerView) view, 19);
                    rows.bindViewHolder(holder, p);
                    return holder.itemView;
                }
            }
        }
        // The loop condition stops at once for views that are not ViewGroups, which ends the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = commentsRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theDrawerRowsShowTheirLabels() throws Exception {
        // Built without the FROM extra. Only the side drawer's list is examined.
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class, new Intent(app, MainBlocksActivity.class)).setup().get();
        RecyclerView drawer = screen.findViewById(R.id.drawer_content);
        // contains compares whole rows, so each label must be the full text of a row.
        waitFor(() -> rowTexts(drawer).contains("Политика"));
        List<String> rows = rowTexts(drawer);
        // The favorites and settings labels are read from resources, so the check follows the
        // current strings.
        assertTrue(rows.toString(), rows.contains("Политика") && rows.contains(app.getString(R.string.sideBar_fav))
                && rows.contains(app.getString(R.string.settings_title)));
    }

    @Test
    public void anArticlesCommentsAreShown() throws Exception {
        // The comments screen is given topic id 77 through the "_id" extra.
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class,
                new Intent(app, CommentsActivity.class).putExtra("_id", 77L)).setup().get();
        // the first page's load ends (here before the list's first layout, as a quick answer does)
        waitFor(() -> server.getRequestCount() > 0 && !StateNotifier.ARTICLE.isSet(CommentFragment.commentsTopicId));
        // The comment text is read only once the first page's load has ended.
        ListView list = screen.findViewById(android.R.id.list);
        // Unlike the RecyclerView rows above, ListView rows are read from a real layout, so the
        // comment must fall within the 1600 px height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertTrue(texts(list, new StringBuilder()).toString(), texts(list, new StringBuilder()).toString().contains("Первый комментарий"));
    }

    @Test
    public void aCommentSentWithoutSignInOpensTheLogin() throws Exception {
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class,
                new Intent(app, CommentsActivity.class).putExtra("_id", 77L)).setup().get();
        // The same wait as in the previous test, so the send below happens after the first page
        // has loaded.
        waitFor(() -> server.getRequestCount() > 0 && !StateNotifier.ARTICLE.isSet(CommentFragment.commentsTopicId));
        // Types into the fragment's field directly, then presses the right top-menu button to
        // send.
        screen.commentFragment.getCommentField().setText("Хорошая новость");
        screen.findViewById(R.id.topmenu_rightBtn).performClick();
        // the server answers "sign in first" (499): the login opens over the comments
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // The login is started for a result, so it is read with the ForResult accessors.
        assertEquals(MailRuLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Counts the stored favorites. The checked SQLException is rethrown unchecked so the count can
     * be used inside lambdas.
     */
    private static long favourites() {
        try {
            return DatabaseManagerBase.getInstance().getFavBlocDao().countOf();
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aFavouriteAddedFromItsArticleIsListedDeletedAndRestored() throws Exception {
        // ORMLite keeps its database helper for the whole process: favourites of earlier tests are still stored.
        DatabaseManagerBase.getInstance().getFavBlocDao().deleteBuilder().delete();
        Article article = Robolectric.buildActivity(Article.class,
                new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(301L, ArticleType.TEXT)).buildIntent()).setup().get();
        // Sends menu item 104 on each poll round after the first request has reached the server,
        // until it returns true and one favorite is stored. The && chain checks the count only
        // after the item was handled.
        waitFor(() -> server.getRequestCount() > 0 && article.onOptionsItemSelected(new RoboMenuItem(104))
                && favourites() == 1);
        assertEquals(1, favourites());

        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.recycler_list);
        waitFor(() -> rowTexts(list).toString().contains("Новость дня"));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        long down = SystemClock.uptimeMillis();
        // After the layout, the point (10, 10) lies inside the first row, and the press is held
        // past the long-press timeout.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        favorites.onOptionsItemSelected(new RoboMenuItem(110));
        // Waits for the snackbar's action view to appear. The table must then be empty.
        waitFor(() -> favorites.findViewById(R.id.snackbar_action) != null);
        assertEquals(0, favourites());

        // Clicking that action must put the favorite back in both the database and the list.
        favorites.findViewById(R.id.snackbar_action).performClick();
        waitFor(() -> rowTexts(list).toString().contains("Новость дня"));
        assertEquals(1, favourites());
        assertTrue(rowTexts(list).toString(), rowTexts(list).toString().contains("Новость дня"));
    }

    /**
     * A gallery with the given id and publish date. Its title is "Галерея " plus the id, so rows
     * can be found by id.
     */
    private static GalleriesBloc gallery(long id, long pubDate) {
        GalleriesBloc gallery = new GalleriesBloc();
        gallery.setId(id);
        gallery.setTitle("Галерея " + id);
        gallery.setPubDate(pubDate);
        return gallery;
    }

    @Test
    public void aTappedFavouriteOpensAmongTheOtherFavourites() throws Exception {
        DatabaseManagerBase.getInstance().getFavBlocDao().deleteBuilder().delete();
        // 8901 has the later date (2000) and 8902 the earlier one (1000).
        DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(gallery(8901L, 2000L)));
        DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(gallery(8902L, 1000L)));
        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.recycler_list);
        waitFor(() -> rowTexts(list).toString().contains("Галерея 8902"));
        // a single tap, confirmed once no second tap follows
        tap(favorites, list, "Галерея 8902");
        // tap's own result is not used. The test advances the clock past the double-tap timeout
        // plus 100 ms, then reads the activity the tap started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        Intent open = shadowOf(favorites).getNextStartedActivity();
        assertEquals(8902L, openedArticle(open));
        // the article's swipes reach the other favourite
        Article article = Robolectric.buildActivity(Article.class, open).setup().get();
        waitFor(() -> article.viewPager.getAdapter() != null && article.viewPager.getAdapter().getCount() > 1);
        // Both stored favorites become pages of the article screen.
        assertEquals(2, article.viewPager.getAdapter().getCount());
    }

    @Test
    public void aNextPageOfGalleriesIsInsertedAfterTheShownOnesBeforeTheFooter() throws Exception {
        // Galleries are written straight into the database before the adapter reads its initial
        // state.
        DatabaseManagerBase.getInstance().addGalleriesBloc(new ArrayList<>(Collections.singletonList(gallery(8801L, 2000L))));
        GalleriesListAdapter adapter = new GalleriesListAdapter(app, new io.reactivex.disposables.CompositeDisposable());
        adapter.setInitialState(LoadResult.of(-1L, -1L));
        int shown = adapter.getItemCount(); // the header, the galleries, the footer
        List<String> inserted = new ArrayList<>();
        // Records each insertion as "start+count", so the single notification can be compared as
        // one string.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // the next page: one older gallery, listed last
        DatabaseManagerBase.getInstance().addGalleriesBloc(new ArrayList<>(Collections.singletonList(gallery(8802L, 1000L))));
        // A successful result that is not a refresh. The test expects only the newly stored
        // gallery to be added.
        adapter.applyResult(LoadResult.builder().refresh(false).errorType("SUCCESS").build());
        assertEquals(shown + 1, adapter.getItemCount());
        // There must be exactly one insertion of one item, at position shown − 1, where the footer
        // was, which pushes the footer down. Example: with a header, one gallery and the footer,
        // shown is 3 and the expected entry is "2+1".
        assertEquals(Collections.singletonList((shown - 1) + "+1"), inserted);
    }
}
