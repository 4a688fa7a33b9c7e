/*
 * Opens the article activity with an intent built by SupportActivityDelegate.Builder for article
 * 101 of text type, with the API root pointed at a local MockWebServer holding one queued answer.
 * It then polls the main looper until the served title appears in the window, and checks that
 * title against the view tree, the database and the recorded request path.
 */
package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.activity.Article;
import ru.pelraro.contentapps.engine.managers.ServerConfig;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;

/** The oldest generation's article screen, opened as its lists open it after its Application started: the page loads, stores and shows its article. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailApp.class)
public class MailAppArticleTest {

    @Test
    public void openedArticlePageShowsTheLoadedArticle() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        // ServerConfig.API_ROOT is a static field, so the finally block restores the default to
        // keep later tests off this server.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            // The single queued response answers whichever request comes first; the last assertion
            // checks that this request was the article one.
            server.enqueue(new MockResponse().setBody("{\"id\":101,\"rubric_id\":3,\"rubric_title\":\"Sport\",\"title\":\"Served title\","
                    + "\"date\":1700000000,\"source\":\"S\",\"sourceUrl\":\"\",\"image_A\":\"\",\"image_full\":\"\",\"text\":\"<p>Body</p>\"}"));
            Article screen = Robolectric.buildActivity(Article.class, new SupportActivityDelegate.Builder(RuntimeEnvironment.getApplication(),
                    ArticleFace.valueOf(101L, ArticleType.TEXT)).buildIntent()).setup().get();
            TextView title = null;
            // Polls for up to ten seconds: each pass sleeps so the load can finish, runs queued
            // main-thread work, then searches the views.
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && title == null;) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                title = find(screen.getWindow().getDecorView(), "Served title");
            }

            // title is still null when the loop timed out, which fails here rather than with a
            // NullPointerException.
            assertTrue(title != null && title.isShown());
            assertEquals("Served title", DatabaseManagerBase.getInstance().getArticle(101L, null).getTitle());
            assertEquals("/api/article?id=101", server.takeRequest().getPath());
        } finally {
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }

    /**
     * Depth-first search, parent before children, for the first TextView whose text equals the
     * given string, or null if none does; contentEquals compares characters, so styled text
     * matches too.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
