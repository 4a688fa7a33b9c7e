/*
 * Drives the comment screens under MailApp against a MockWebServer. Each test queues response
 * bodies, starts the server and points the static ServerConfig.API_ROOT at it; stop() sets the
 * root back and shuts the server down. Screens are opened from the intents that the
 * CommentsActivity helpers start, text is typed and sent, and the recorded request is read for its
 * path and form body. Sending, loading and login finish off the main thread, so the tests poll
 * with short sleeps while idling the main looper. They also wait for running loaders to end, so
 * that no request reaches a later test's server.
 */
package ru.pelraro.contentapps.engine.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import androidx.fragment.app.Fragment;

import app.resources.engine.ids.ViewIds;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.managers.ServerConfig;

/** The article rows' reply entry opens the writer with the parent shown; a comment's thread opens on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class CommentThreadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CommentsBean parent = new CommentsBean();
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh server and an
     * empty response queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void parentComment() {
        parent.setAuthor("Anna");
        parent.setText("First!");
    }

    @After
    public void stop() throws Exception {
        // API_ROOT is static and outlives the test, so it is reset before the server that it named
        // goes away.
        ServerConfig.API_ROOT = "http://localhost:8080";
        server.shutdown();
    }

    /** The API root answers with these bodies in turn. */
    private void serve(String... bodies) throws Exception {
        // The server answers requests in queue order, one body each: the first request gets the
        // first body.
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
        server.start();
        // The port is read after start, so the root names the port the server actually listens on.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
    }

    /** Types text in the writer and sends it: the body of the /postComment request the server got. */
    private String post(WriteComment screen, String text) throws Exception {
        ((EditText) screen.findViewById(AppResources.id.text)).setText(text);
        // The top menu's right button sends the comment.
        screen.findViewById(AppResources.id.topmenu_rightBtn).performClick();
        // Waits up to 10 s, because the request is sent off the main thread and cannot be read
        // right after the click.
        RecordedRequest posted = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/postComment", posted.getPath());
        return posted.getBody().readUtf8();
    }

    private static void assertCloses(WriteComment screen) throws Exception {
        // Polls up to 100 times at 100 ms, about 10 s, idling the main looper each time so that
        // the finish posted after the server's answer can run.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void replyShowsItsParentIsPostedUnderItAndTheWriterCloses() throws Exception {
        serve("{\"result\":{}}");
        // Only this reply test gives the parent an id; it becomes reply_id in the posted body.
        parent.setCommentId(7L);
        // as the comments list opens it for a reply
        WriteComment screen = Robolectric.buildActivity(WriteComment.class, new Intent(app, WriteComment.class)
                .putExtra("articleId", 55L).putExtra("parentComment", parent).putExtra("sort_order", 1)).setup().get();
        assertEquals("Anna", ((TextView) screen.findViewById(AppResources.id.name)).getText().toString());
        assertEquals("First!", ((TextView) screen.findViewById(AppResources.id.prev_comment)).getText().toString());
        // Each extra appears in the body: articleId 55 as news_id, the parent's 7 as reply_id, and
        // source_type 1 alongside the sort_order extra of 1. The guest test passes no sort_order
        // and expects 0.
        assertEquals("news_id=55&reply_id=7&comment_text=Agreed&source_type=1", post(screen, "Agreed"));
        assertCloses(screen);
    }

    @Test
    public void threadEntryOpensTheThreadOfThatCommentOnItsArticle() throws Exception {
        // the article rows open it from their screen
        android.app.Activity rows = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommentsActivity.openCommentThread(rows, 55L, 7L, 3, parent);
        Intent started = shadowOf(rows).getNextStartedActivity();
        // declared in the manifest
        assertEquals(1, app.getPackageManager().queryIntentActivities(started, 0).size());

        // The controller is kept so that the screen can be paused, stopped and destroyed once its
        // load is over.
        org.robolectric.android.controller.ActivityController<TalksActivity> controller =
                Robolectric.buildActivity(TalksActivity.class, started).setup();
        TalksActivity screen = controller.get();

        assertFalse(screen.isFinishing());
        // The thread fragment is found by the tag that equals its class's simple name.
        Fragment thread = screen.getSupportFragmentManager().findFragmentByTag(TalkRecyclerFragment.class.getSimpleName());
        assertEquals(55L, thread.getArguments().getLong(TalkRecyclerFragment.ARGS_ARTICLE_ID));
        assertEquals(7L, thread.getArguments().getLong(TalkRecyclerFragment.ARGS_COMMENT_ID));
        // The fragment's view must sit directly in the comment_fragment container.
        assertEquals(screen.findViewById(ViewIds.comment_fragment), thread.getView().getParent());
        // its load ends here, or its request (read at run time) goes to the next test's server
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && screen.getSupportLoaderManager().hasRunningLoaders();) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs the rest of the lifecycle so that the screen does not stay live into later tests.
        controller.pause().stop().destroy();
    }

    @Test
    public void newCommentIsPostedToItsArticleAndTheWriterCloses() throws Exception {
        serve("{\"result\":{}}");
        android.app.Activity rows = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommentsActivity.openNewComment(rows, 55L, 3, 1);
        WriteComment screen = Robolectric.buildActivity(WriteComment.class, shadowOf(rows).getNextStartedActivity())
                .setup().get();
        // No parent is given, so there is no reply_id; the space is form-encoded as "+".
        assertEquals("news_id=55&comment_text=Hello+there&source_type=1", post(screen, "Hello there"));
        assertCloses(screen);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text is exactly the given string;
     * it stops at the first match.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void commentsScreenShowsTheServedCommentsOfItsArticle() throws Exception {
        serve("{\"result\":[{\"id\":1,\"author\":\"Anna\",\"date\":1700000000,"
                + "\"parent_author\":\"\",\"parent_id\":0,\"text\":\"First!\",\"ava\":\"\"}]}");
        android.app.Activity rows = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        shadowOf(app).checkActivities(true); // as on a device: only a declared screen starts
        ru.pelraro.contentapps.engine.activity.CommentsActivity.openComments(rows, 55L);
        android.app.Activity screen = Robolectric.buildActivity(ru.pelraro.contentapps.engine.activity.CommentsActivity.class,
                shadowOf(rows).getNextStartedActivity()).setup().get();
        // The first request is the comments load, and it must carry the article id as the news_id
        // query parameter.
        RecordedRequest asked = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("55", asked.getRequestUrl().queryParameter("news_id"));
        // Polls up to 200 times at 50 ms until the served comment's text appears anywhere in the
        // window.
        for (int i = 0; i < 200 && !shows(screen.getWindow().getDecorView(), "First!"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(screen.getWindow().getDecorView(), "First!"));
    }

    @Test
    public void aGuestsCommentIsSentOnceTheLoginItAskedForSucceeds() throws Exception {
        // The first answer, error code 499, makes the writer ask for a login; the second answers
        // the resend.
        serve("{\"error\":{\"code\":499}}", "{\"result\":{}}");
        WriteComment screen = Robolectric.buildActivity(WriteComment.class,
                new Intent(app, WriteComment.class).putExtra("articleId", 55L)).setup().get();
        post(screen, "Hello there");
        org.robolectric.shadows.ShadowActivity.IntentForResult login = null;
        // Polls up to 100 times at 100 ms for the login that the writer starts for a result after
        // the error answer.
        for (int i = 0; i < 100 && (login = shadowOf(screen).getNextStartedActivityForResult()) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(ru.pelraro.contentapps.engine.auth.MailRuLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The writer waits for the login rather than closing.
        assertFalse(screen.isFinishing());

        // the login screen signs in and answers OK
        ru.pelraro.mailnews.arch.deprecated.LoginUtils.saveLoginData(
                new ru.pelraro.mailnews.arch.deprecated.LoginUtils.LoginData("ivan@pelraro.ru", "secret1", "s-42"), app);
        shadowOf(screen).receiveResult(login.intent, android.app.Activity.RESULT_OK, null);
        // Advances the main looper's clock by a second so that work posted or delayed after the
        // result runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        RecordedRequest again = server.takeRequest(10, TimeUnit.SECONDS);
        // The resend carries the same text, and source_type 0 because this writer got no
        // sort_order extra.
        assertEquals("news_id=55&comment_text=Hello+there&source_type=0", again.getBody().readUtf8());
    }
    @Test
    public void aCommentsMenuOpensTheWriterOnThatComment() throws Exception {
        serve("{\"result\":[]}");
        android.app.Activity rows = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommentsActivity.openCommentThread(rows, 55L, 7L, 3, parent);
        TalksActivity screen = Robolectric.buildActivity(TalksActivity.class, shadowOf(rows).getNextStartedActivity()).setup().get();
        // The thread's comment list is the RecyclerView with the coordinator_anchor id.
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(AppResources.Keys.coordinator_anchor);
        // the thread's own comment shows at once; its load's answer is awaited too, or its request outlives the test
        for (int i = 0; i < 200 && (list.getChildCount() == 0 || screen.getSupportLoaderManager().hasRunningLoaders()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // There is no real window pass, so the list is measured and laid out each round to
            // create and bind its rows.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
        }
        // the thread's own comment is its row; its menu icon opens the comment's menu
        android.view.View menu = null;
        // Scans the laid-out rows for the first one whose row holder has a context-menu view; rows
        // without a holder are skipped.
        for (int i = 0; menu == null && i < list.getChildCount(); i++) {
            ru.pelraro.contentapps.engine.utils.RecyclerViewHolder row =
                    (ru.pelraro.contentapps.engine.utils.RecyclerViewHolder) list.getChildViewHolder(list.getChildAt(i));
            menu = row.getRowHolder() == null ? null : row.getRowHolder().getCommentsContextMenu();
        }
        menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The answer item of the dialog that the menu opened must start the writer.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ru.pelraro.mailnews.R.id.item_answer).performClick();
        Intent writer = shadowOf(screen).getNextStartedActivity();
        assertEquals(WriteComment.class.getName(), writer.getComponent().getClassName());
        // The writer gets the thread's comment as its parent, which is the comment set up with the
        // author "Anna".
        assertEquals("Anna", ((CommentsBean) writer.getSerializableExtra("parentComment")).getAuthor());
    }

    @Test
    public void aReplyWhoseSecondLetterIsDeletedIsStillSentFromTheThread() throws Exception {
        // The first body is for the thread's load and the second for the post; the two may reach
        // the server in either order.
        serve("{\"result\":[]}", "{\"result\":{}}");
        android.app.Activity rows = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CommentsActivity.openCommentThread(rows, 55L, 7L, 3, parent);
        TalksActivity screen = Robolectric.buildActivity(TalksActivity.class, shadowOf(rows).getNextStartedActivity()).setup().get();
        EditText input = screen.findViewById(AppResources.Keys.comments_sends_text);
        input.setText("Yes!");
        // Deletes the second character: "Yes!" becomes "Ys!".
        input.getText().delete(1, 2);
        screen.findViewById(AppResources.Keys.topmenu_rightBtn).performClick();
        RecordedRequest asked = server.takeRequest(10, TimeUnit.SECONDS);
        // The first request taken may be the thread's load rather than the post, so one more is
        // taken in that case.
        if (!"/postComment".equals(asked.getPath())) {
            asked = server.takeRequest(10, TimeUnit.SECONDS);
        }
        // A timed-out take gives null, so the path is compared null-safe and the test fails on the
        // assertion.
        assertEquals("/postComment", asked == null ? null : asked.getPath());
        // Waits for the thread's load to end so that its request does not outlive the test.
        for (int i = 0; i < 200 && screen.getSupportLoaderManager().hasRunningLoaders(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
