/*
 * Starts MainActivity under the app's start runner against a MockWebServer that serves one rubric
 * and a main page with one gallery added, then taps three things in the rendered feed. Each target
 * is found by its visible text, climbed to the nearest ancestor with a click listener and clicked.
 * After the main looper is idled, the test checks which fragment fills the main container, or
 * which pager page is current. The back stack is popped between taps so each lookup runs on the
 * feed again.
 */
package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import app.core4.SdkInitializer;
import app.photogallery.PhotoViewerFragment;
import dicontext.GlobalInjection;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.NewsFeedTest;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.MainActivity;
import start.StartRunner;
import webview.WebViewFragment;

/** The feed's taps under NewsApp and MainActivity, on a served main page: a news row opens its page, a gallery the photo viewer. */
@RunWith(StartRunner.class)
@Config(qualifiers = "h1600dp")
public class FeedTapsTest {

    /**
     * Serves the rubric and main-page answers for the whole test and is shut down in stop.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Clears the global injection container and the SDK initialized flag that the app start sets,
     * then stops the server.
     */
    @After
    public void stop() throws Exception {
        GlobalInjection.INSTANCE.setContainer(null);
        SdkInitializer.initialized = false;
        server.shutdown();
    }

    /**
     * One rubric, id 7 "Politics"; the last assertion relies on it being the pager's second page.
     */
    private static final String RUBRICS = "{\"result\":[{\"id\":7,\"parent_id\":0,\"name\":\"Politics\",\"number\":1}]}";

    /**
     * The shared main page with its empty gallery list swapped for a single gallery, id 77, whose
     * title is the text tapped first.
     */
    private static final String MAIN_PAGE = NewsFeedTest.MAIN_PAGE.replace("\"galleries\":[]",
            "\"galleries\":[{\"id\":77,\"title\":\"Gallery of the day\",\"url\":\"http://localhost/g/77\","
                    + "\"image_full\":\"\",\"date\":1700000000,\"photo_count\":5}]");

    @Test
    public void aNewsRowOpensItsPageAndAGalleryThePhotoViewer() throws Exception {
        NewsFeedTest.serve(server, RUBRICS, MAIN_PAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        View root = activity.getWindow().getDecorView();
        FragmentManager fm = activity.getSupportFragmentManager();

        // Tapping the gallery must show PhotoViewerFragment, with 77 as its gallery-id argument.
        clickRowOf(waitFor(root, "Gallery of the day"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = fm.findFragmentById(R.id.mainActivityFragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof PhotoViewerFragment);
        assertEquals(77L, shown.requireArguments().getLong("arg_gallery_id"));

        // Back to the feed, so the next text search finds rows of the feed and not of the opened
        // page.
        fm.popBackStackImmediate();
        clickRowOf(waitFor(root, "Budget passed"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        shown = fm.findFragmentById(R.id.mainActivityFragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof WebViewFragment);
        // The "Budget passed" row from the shared main page opens WebViewFragment, with the news
        // item of id 2 as its parcelable argument.
        assertEquals(2L, ((NewsData) shown.requireArguments().getParcelable("arg_news_data_item")).id);

        // the Politics block's "More news": the pager turns to its rubric (pages: main, Politics, photo)
        fm.popBackStackImmediate();
        clickRowOf(waitFor(root, activity.getString(R.string.main_more_news)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // With pages main, Politics and photo, index 1 is the Politics rubric.
        assertEquals(1, ((ViewPager2) root.findViewById(R.id.main_view_pager)).getCurrentItem());
    }

    /**
     * Polls for up to 10 seconds, sleeping 50 ms and advancing the main looper by 50 ms each
     * round, so that the server's answers have time to be shown; returns null if the text never
     * appears.
     */
    private static View waitFor(View root, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && find(root, text) == null;) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return find(root, text);
    }

    /**
     * Texts usually carry no listener of their own, so the climb goes up to the row that has one;
     * the null check turns a text that never showed up into an assertion failure.
     */
    private static void clickRowOf(View view) {
        assertTrue(view != null);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Depth-first search for a visible TextView whose text equals the given string, in child
     * order. A view that isn't VISIBLE cuts off its whole subtree, so text inside a GONE or
     * INVISIBLE block never matches.
     */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
