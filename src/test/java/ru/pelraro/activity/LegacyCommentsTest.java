/*
 * Drives the legacy comments list and the comment-writing screen against a local MockWebServer
 * whose address replaces the API root. Setup starts the process-wide managers the application
 * would start, forces the reachability flag back to reachable and points URLManager at the server.
 * Teardown restores the root, clears the user token and stops the server. Each test queues JSON
 * answers in the order the screen will ask for them and opens the screen through its manifest
 * entry. It then polls the main looper with a time limit until the background work shows its
 * result, and inspects the recorded requests.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.pulltorefresh.PullToRefreshListView;
import ru.vellavio.mailnews.WriteComment;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.fragments.CommentFragment;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.OfflineImages;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.URLManager;

/** The oldest generation's comments: the list of an article and the writing screen, against a served legacy API. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyCommentsTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server and queued
     * answers never carry over.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startLikeTheApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        OfflineImages.start(app, false);
        // A failed call in an earlier test leaves the process-wide checker saying "unreachable".
        java.lang.reflect.Field reachable = NetworkReachableChecker.class.getDeclaredField("lastState");
        // The field is private, so reflection opens it before it is set to reachable.
        reachable.setAccessible(true);
        reachable.set(NetworkReachableChecker.INSTANCE, true);
        server.start();
        // URLManager.apiRoot is static, so the After method must put the default back.
        URLManager.apiRoot = "http://" + server.getHostName() + ":" + server.getPort();
    }

    @After
    public void stop() throws Exception {
        URLManager.apiRoot = "http://localhost:8080";
        // Clears the token so a signed-in state from a writing test does not reach the guest test,
        // which relies on having no token.
        PrefManager.INSTANCE.setUserToken("", 0);
        server.shutdown();
    }

    /**
     * Sets the explicit component and looks it up first; getActivityInfo throws
     * NameNotFoundException for an activity missing from the manifest, so the test fails there
     * rather than inside setup.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main looper while the background task and the server answer. */
    private static void until(BooleanSupplier done) throws Exception {
        // Polls for at most ten seconds of wall time and sleeps 25 ms between idles so background
        // threads and the server can run; the final assert turns a timeout into a failure.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Walks the view tree depth first and collects the text of every TextView with the given id in
     * layout order, so list rows come out top to bottom.
     */
    private static List<String> texts(View v, int id, List<String> into) {
        if (v.getId() == id && v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), id, into);
        }
        return into;
    }

    /**
     * Builds one comment object in the legacy JSON; author and text go in without escaping, so
     * callers pass plain words only.
     */
    private static String comment(long id, long date, String author, String text) {
        return "{\"id\":" + id + ",\"date\":" + date + ",\"author\":\"" + author + "\",\"text\":\"" + text
                + "\",\"parent_author\":\"\",\"parent_id\":0,\"ava\":\"\"}";
    }

    @Test
    public void commentsListShowsTheServedThreadOldestFirst() throws Exception {
        // The server answers newest first (id 12 dated 2000, then id 11 dated 1000); the assertion
        // below expects the screen to reverse this and show the oldest first.
        server.enqueue(new MockResponse().setBody("{\"items_total\":2,\"result\":["
                + comment(12, 2_000, "Boris", "second") + "," + comment(11, 1_000, "Anna", "first") + "]}"));
        server.enqueue(new MockResponse().setBody("{\"items_total\":2,\"result\":[]}")); // no older page

        CommentsActivity screen = open(CommentsActivity.class, new Intent().putExtra("_id", 42L));
        View root = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // Two name views means both rows are bound, and only then can the texts be compared.
        until(() -> texts(root, R.id.comments_name, new ArrayList<>()).size() == 2);

        assertEquals(List.of("first", "second"), texts(root, R.id.comments_text, new ArrayList<>()));
        // takeRequest returns requests in arrival order, so this is the first-page request.
        RecordedRequest asked = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/news/v1/getComments", asked.getRequestUrl().encodedPath());
        assertEquals("42", asked.getRequestUrl().queryParameter("news_id"));

        // Waits for the older-page request and for the comments loader to release this fragment's
        // id, so the refresh below starts from an idle loader and takes the third queued answer.
        until(() -> server.getRequestCount() == 2 && !RefreshLoadHelper.COMMENTS.isCaptured(CommentFragment.FRAGMENT_ID));
        // then a pull-to-refresh serves the thread again with a new comment: it is stored over the stored one and shows
        server.enqueue(new MockResponse().setBody("{\"items_total\":3,\"result\":[" + comment(13, 3_000, "Vera", "third") + ","
                + comment(12, 2_000, "Boris", "second") + "," + comment(11, 1_000, "Anna", "first") + "]}"));
        // Calls the fragment's refresh handler directly rather than simulating a pull gesture.
        screen.m_fragment.onRefresh();
        until(() -> texts(root, R.id.comments_text, new ArrayList<>()).contains("third"));
    }

    @Test
    public void writtenCommentIsPostedToItsArticle() throws Exception {
        // A token valid for one more minute makes the writer treat the user as signed in.
        PrefManager.INSTANCE.setUserToken("token", System.currentTimeMillis() + 60_000);
        server.enqueue(new MockResponse().setBody("{\"result\":1}"));
        // Cleared first, so the assertion at the end shows that the post itself set the flag.
        CommentFragment.updateOnResume = false;

        WriteComment write = open(WriteComment.class, new Intent().putExtra(WriteComment.ARTICLE_ID, 42L));
        ((EditText) write.findViewById(R.id.text)).setText("yes & no");
        write.findViewById(R.id.topmenu_rightBtn).performClick();
        until(write::isFinishing);

        RecordedRequest posted = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/news/v1/postComment", posted.getRequestUrl().encodedPath());
        // The body is form-encoded: the spaces become + and the ampersand becomes %26, so the text
        // cannot split into a second parameter.
        assertEquals("news_id=42&comment_text=yes+%26+no", posted.getBody().readUtf8());
        assertTrue(CommentFragment.updateOnResume); // the list reloads when it shows again
    }

    @Test
    public void aQuickSecondTapPostsTheCommentOnce() throws Exception {
        PrefManager.INSTANCE.setUserToken("token", System.currentTimeMillis() + 60_000);
        server.enqueue(new MockResponse().setBody("{\"result\":1}"));
        // A second answer is queued so that a second post, if one were made, would get a reply and
        // be counted.
        server.enqueue(new MockResponse().setBody("{\"result\":1}"));

        WriteComment write = open(WriteComment.class, new Intent().putExtra(WriteComment.ARTICLE_ID, 42L));
        ((EditText) write.findViewById(R.id.text)).setText("once");
        write.findViewById(R.id.topmenu_rightBtn).performClick();
        write.findViewById(R.id.topmenu_rightBtn).performClick();
        until(write::isFinishing);

        // Gives any late second request time to reach the server before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aGuestIsSentToLoginOnceAndTheScreenClosesIfStillAGuest() throws Exception {
        // No token is set, so the writer opens as a guest; the controller is kept so the test can
        // pause and resume the screen afterwards.
        ActivityController<WriteComment> controller = Robolectric.buildActivity(WriteComment.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), WriteComment.class))
                        .putExtra(WriteComment.ARTICLE_ID, 42L)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginPage.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        controller.pause().resume(); // back from the login page without signing in
        assertTrue(controller.get().isFinishing());
        // A guest never reaches the post, so the server sees no request.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aRefusedSessionSendsTheWriterToLogin() throws Exception {
        PrefManager.INSTANCE.setUserToken("expired", System.currentTimeMillis() + 60_000);
        // The queued answer is an error body with code 499; the test expects it to send the writer
        // to the login page.
        server.enqueue(new MockResponse().setBody("{\"error\":{\"code\":499}}"));

        WriteComment write = open(WriteComment.class, new Intent().putExtra(WriteComment.ARTICLE_ID, 42L));
        ((EditText) write.findViewById(R.id.text)).setText("hello");
        write.findViewById(R.id.topmenu_rightBtn).performClick();
        // Waits for both the post and a started activity, because the login page is started only
        // after the answer is handled.
        until(() -> server.getRequestCount() == 1 && shadowOf(write).peekNextStartedActivity() != null);

        assertEquals(LoginPage.class.getName(), shadowOf(write).getNextStartedActivity().getComponent().getClassName());
        assertFalse(write.isFinishing()); // the comment waits for the sign-in
    }
}
