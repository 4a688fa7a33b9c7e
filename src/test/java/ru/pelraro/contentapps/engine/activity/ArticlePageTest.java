/*
 * Opens the article and gallery screens from intents built as the app builds them, with the app
 * set up against a MockWebServer whose queued JSON answers their requests. Loading finishes away
 * from the test thread, so most tests poll the fragment list, the view tree or a caption. Between
 * polls they sleep 20 to 50 ms and idle the main looper, for about 10 seconds at most. Article
 * tests find the page's WebViewEx and call its registered JavaScript interface directly in place
 * of the page script. Gallery tests point the API url at the server and start the gallery through
 * GalleryBase's static openers. Each started intent is then rebuilt into a screen with
 * Robolectric, and the zoom tests feed the photo view synthetic touch events.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;



import java.util.Collections;
import java.util.List;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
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

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdOptions;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.ctrl.WebViewEx;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.widgets.GesturedImageView;




import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/** The article screen pages through article pages: one article opened shows its page; a photo tapped in it opens the gallery;
 * a gallery opened by id shows its served photos; an infographic the server fails on shows its stored copy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class ArticlePageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One server per test instance; every test's responses are queued on it before the screen is
     * built.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startAsMailAppDoes() throws Exception {
        // Paired with PushTestStart.stop in stopServer, so each test gets the app set up against
        // this test's server.
        PushTestStart.start(app, server);
        // the ad options MailApp gives the ad manager (no placement: the stand-in ads report no fill)
        AdMediationManager.getInstance().init(app, new AdOptions() {
            public String getFenveliaSlot() { return ""; }
            public int getAge() { return -1; }
            public String getGender() { return null; }
            public int getMyTargetId() { return 0; }
            public String getFacebookId() { return ""; }
        }, false, null);
    }

    @After
    public void stopServer() throws Exception {
        PushTestStart.stop(server);
    }

    @Test
    public void openedArticleShowsItsPage() throws Exception {
        // The first queued response answers whatever the article screen asks for first; the
        // request path is checked further down.
        server.enqueue(new MockResponse().setBody("{\"id\":101,\"rubric_id\":3,\"rubric_title\":\"Политика\",\"title\":\"Новость дня\","
                + "\"date\":1700000000,\"source\":\"Источник\",\"sourceUrl\":\"\",\"image_A\":\"\",\"image_full\":\"\",\"text\":\"<p>Текст</p>\"}"));
        Intent open = new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(101L, ArticleType.TEXT)).buildIntent();
        Article screen = Robolectric.buildActivity(Article.class, open).setup().get();
        // Polls until the fragment manager holds any fragment, at most about 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && screen.getSupportFragmentManager().getFragments().isEmpty();) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Fragment> pages = screen.getSupportFragmentManager().getFragments();
        // On failure the message lists the fragments that were present.
        assertTrue(String.valueOf(pages), pages.stream().anyMatch(f -> f instanceof ArticleFragmentBase));
        // the first page, named current before it is attached, loads its article
        assertEquals("/api/article?id=101", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        // its toolbar offers the share item (101), which shares the page through the chooser
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the first Toolbar anywhere in the window and takes its item 101.
        MenuItem share = find(screen.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(101);
        assertTrue(screen.onOptionsItemSelected(share));
        // Sharing goes through a chooser intent instead of a direct share target.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** An editor video the parser can't read whole (no title, url ...) is left out; the article still shows. */
    @Test
    public void anArticleWithAnIncompleteEditorVideoStillShowsItsText() throws Exception {
        // editor_video carries only an id, the incomplete case this test covers.
        server.enqueue(new MockResponse().setBody("{\"id\":103,\"rubric_id\":3,\"title\":\"Новость с видео\",\"date\":1700000000,"
                + "\"source\":\"Источник\",\"sourceUrl\":\"\",\"image_A\":\"\",\"image_full\":\"\",\"text\":\"<p>Текст</p>\",\"editor_video\":{\"id\":7}}"));
        Intent open = new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(103L, ArticleType.TEXT)).buildIntent();
        Article screen = Robolectric.buildActivity(Article.class, open).setup().get();
        // Polls until some TextView in the window shows the title, which proves the article
        // rendered.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !hasText(screen.getWindow().getDecorView(), "Новость с видео");) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(hasText(screen.getWindow().getDecorView(), "Новость с видео"));
    }

    @Test
    public void anImageTappedInTheArticleOpensTheGalleryAtThatPhoto() throws Exception {
        // Two photos whose file names are p1.jpg and p2.jpg; the tap below is matched by file name
        // only.
        server.enqueue(new MockResponse().setBody("{\"id\":102,\"rubric_id\":3,\"title\":\"Фото дня\",\"date\":1700000000,\"text\":\"<p>Текст</p>\","
                + "\"photo_list\":[{\"id\":7,\"original\":\"http://img.example/a/p1.jpg\"},{\"id\":8,\"original\":\"http://img.example/a/p2.jpg\"}]}"));
        Intent open = new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(102L, ArticleType.TEXT)).buildIntent();
        Article screen = Robolectric.buildActivity(Article.class, open).setup().get();
        WebViewEx page = null;
        // Polls until a WebViewEx appears in the window.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && page == null;) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = find(screen.getWindow().getDecorView());
        }
        // the page's script tells of a tap on the second photo (another size of it, same file name)
        ((WebViewEx.WebOnClickInterface) shadowOf(page).getJavascriptInterface("AndroidInterface")).checkImg("http://cdn.example/w640/p2.jpg");
        // The tap started the gallery screen.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(GalleryBase.class.getName(), gallery.getComponent().getClassName());
        // Type 1 and id 1 are the extras this tap produces.
        assertEquals(1, gallery.getIntExtra("type", -1));
        // The value 1 matches the zero-based place of p2.jpg in photo_list, not its photo id of 8.
        assertEquals(1L, gallery.getLongExtra("id", -1L));
    }

    /** The page's script reports its content size: the page takes that height in pixels; a collapse wraps it again. */
    @Test
    public void theContentSizeTheScriptReportsBecomesThePageHeight() throws Exception {
        // The smallest article body that still renders a page.
        server.enqueue(new MockResponse().setBody("{\"id\":104,\"rubric_id\":3,\"title\":\"Коротко\",\"date\":1700000000,\"text\":\"<p>Текст</p>\"}"));
        Article screen = Robolectric.buildActivity(Article.class,
                new SupportActivityDelegate.Builder(app, ArticleFace.valueOf(104L, ArticleType.TEXT)).buildIntent()).setup().get();
        WebViewEx page = null;
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && page == null;) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = find(screen.getWindow().getDecorView());
        }
        ((WebViewEx.WebOnClickInterface) shadowOf(page).getJavascriptInterface("AndroidInterface")).onContentRectChanged(0f, 0f, 320f, 100f);
        // Lets the main thread apply the height change that the script call posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The reported height is scaled by the display density and cast to int; at density 1.0 a
        // height of 100 becomes 100 px.
        assertEquals((int) (100 * app.getResources().getDisplayMetrics().density), page.getLayoutParams().height);
        page.collapseHeight();
        // Advances the looper clock by 500 ms, so delayed work started by the collapse can
        // complete.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, page.getLayoutParams().height);
    }

    /**
     * A photo object with '#' standing for its number, giving its id and its full-image url; it
     * lacks the closing brace, so callers append a description and '}'.
     */
    private static final String PHOTO = "{\"id\":#,\"image\":\"\",\"image_preview\":\"\",\"image_full\":\"http://img.example/#.jpg\","
            + "\"source\":\"\",\"sourceUrl\":\"\"";

    @Test
    public void aGalleryOpenedByIdShowsTheServedPhotos() throws Exception {
        // Points the API root at the server, so the gallery request's path can be checked exactly.
        new SettingsProvider(app).setApiUrl(server.url("/news/v1/").toString());
        // A gallery of two photos whose descriptions are "Листья" and "Дождь".
        server.enqueue(new MockResponse().setBody("{\"id\":5,\"rubric_id\":9,\"rubric_title\":\"Фото\",\"date\":1700000000,"
                + "\"title\":\"Осень\",\"description\":\"\",\"text\":\"\",\"url\":\"http://news.example/g/5\",\"image_full\":\"\","
                + "\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\",\"hot_news\":[],\"photo_count\":2,"
                + "\"photo_list\":[" + PHOTO.replace("#", "1") + ",\"description\":\"Листья\"}," + PHOTO.replace("#", "2") + ",\"description\":\"Дождь\"}]}"));
        // The last argument 0 opens the first photo, so its description is the caption expected.
        GalleryBase.startGallery(app, 5L, false, "Фото", 0); // as the engine's gallery rows open a gallery by id
        // startGallery only records the started intent on the application, and it is built into a
        // screen here.
        GalleryBase gallery = Robolectric.buildActivity(GalleryBase.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView caption = gallery.findViewById(R.id.text_full);
        // Polls until the caption shows the first photo's description.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !"Листья".contentEquals(caption.getText());) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The gallery is fetched by id from getGalleryById under the configured root.
        assertEquals("/news/v1/getGalleryById?id=5", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals("Листья", caption.getText().toString());
        assertEquals(View.VISIBLE, caption.getVisibility());
    }

    /** A pinch on the second photo (laid out one screen to the right in the pager) zooms about the point between the fingers. */
    @Test
    public void aPinchOnTheSecondPhotoZoomsAboutThePointBetweenTheFingers() throws Exception {
        // Both fingers share y 200, so only their x spacing changes; its midpoint stays at 160.
        View photo = openSecondPhoto();
        // two fingers about the middle (x 160) move apart: 100 px, 200 px, then 300 px between them
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 110, 200, 0));
        // The pointer index shifted into the action marks the second finger (index 1) going down,
        // 100 px from the first.
        photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 110, 210));
        // The spacing grows to 200 px.
        photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 60, 260));
        // The spacing grows to 300 px, three times the starting spacing.
        photo.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 10, 310));
        // The viewport field is private, so reflection reads it straight after the gesture.
        java.lang.reflect.Field field = GesturedImageView.class.getDeclaredField("viewport");
        field.setAccessible(true);
        RectF viewport = (RectF) field.get(photo);
        assertEquals(0f, viewport.centerX(), 0.01f);
        assertEquals(4f / 3, viewport.width(), 0.01f);
    }

    /** A double tap on a photo starts zooming in from the photo as shown, with no jump to another size. */
    @Test
    public void aDoubleTapStartsZoomingFromThePhotoAsShown() throws Exception {
        GesturedImageView photo = (GesturedImageView) openSecondPhoto();
        // The first tap: down and up 10 ms apart at the same point.
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 200, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 160, 200, 0));
        // The second down at 100 ms, close enough in time and place to count as a double tap.
        photo.dispatchTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 160, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // a tenth of the zoom's time
        // computeScroll advances the running zoom to the current looper time.
        photo.computeScroll();
        assertTrue(photo.isZoomedOut()); // narrower than the full view, on the way to the target
    }

    /** The gallery's second photo, laid out one screen to the right in its pager. */
    private View openSecondPhoto() throws Exception {
        // The same two-photo gallery as above, opened at position 1.
        new SettingsProvider(app).setApiUrl(server.url("/news/v1/").toString());
        server.enqueue(new MockResponse().setBody("{\"id\":5,\"rubric_id\":9,\"rubric_title\":\"\",\"date\":1700000000,\"title\":\"Осень\",\"description\":\"\",\"text\":\"\",\"url\":\"\","
                + "\"image_full\":\"\",\"image_A\":\"\",\"image_B\":\"\",\"image_C\":\"\",\"image_D\":\"\",\"hot_news\":[],\"photo_count\":2,\"photo_list\":["
                + PHOTO.replace("#", "1") + ",\"description\":\"Листья\"}," + PHOTO.replace("#", "2") + ",\"description\":\"Дождь\"}]}"));
        GalleryBase.startGallery(app, 5L, false, "Фото", 1);
        GalleryBase gallery = Robolectric.buildActivity(GalleryBase.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup pager = gallery.findViewById(R.id.gesturePager);
        View photo = null;
        // Polls until a pager child lies to the right of x 0, which is the page after the first.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && photo == null;) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Any child with a positive left edge is taken; with two pages only the second
            // qualifies.
            for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() > 0) photo = pager.getChildAt(i);
        }
        // Returns null on timeout, so the calling test then fails on its first use.
        return photo;
    }

    /**
     * Builds a two-pointer event with pointer ids 0 and 1 at the given x values, both at y 200.
     */
    private static MotionEvent fingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = x0;
        at[1].x = x1;
        at[0].y = at[1].y = 200;
        // Down time 0 and event time 10, two pointers, no meta or button state, precision 1 on
        // both axes, and zero device, edge flags, source and flags.
        return MotionEvent.obtain(0, 10, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void anInfographicTheServerFailsOnShowsItsStoredCopy() throws Exception {
        new SettingsProvider(app).setApiUrl(server.url("/news/v1/").toString());
        // The gallery request gets a 500, so the screen has only the stored copy to show.
        server.enqueue(new MockResponse().setResponseCode(500));
        Infographic map = new Infographic();
        map.setGalleryId(6L);
        map.setDescription("Карта");
        // The stored infographic carries gallery id 6, the id opened below, and the caption
        // expected afterwards.
        DatabaseManagerBase.getInstance().addInfographics(Collections.singletonList(map));
        GalleryBase.openGallery(app, null, "Избранное", 3, 6L, false, 0, -1L); // as a favourite infographic opens
        GalleryBase gallery = Robolectric.buildActivity(GalleryBase.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView caption = gallery.findViewById(R.id.text_full);
        // Polls 500 times at 20 ms, about 10 seconds at most.
        for (int i = 0; i < 500 && !"Карта".contentEquals(caption.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Карта", caption.getText().toString());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string; contentEquals compares
     * characters, so styled text matches too.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static WebViewEx find(View view) {
        return find(view, WebViewEx.class);
    }

    /**
     * Depth-first, pre-order search returning the first view of the given class, the root
     * included, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) return kind.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) return found;
        }
        return null;
    }
}
