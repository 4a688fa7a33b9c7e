/*
 * Checks two in-process receivers set up by engine screens. The first test builds
 * FavoritesActivity, sends the dump-load failure action through LocalBroadcastManager, and expects
 * the load error text to be visible on screen. The second test opens a comment thread against a
 * MockWebServer, checks the first request, then sends the thread's refresh action as an app
 * broadcast and checks that a second request follows. The static API root is changed for the
 * second test and restored in a finally block, because it is shared by the whole process.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;



import org.junit.Before;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.comments.CommentsActivity;
import ru.pelraro.contentapps.engine.comments.TalkRecyclerFragment;
import ru.pelraro.contentapps.engine.comments.TalksActivity;
import ru.pelraro.contentapps.engine.managers.ServerConfig;




import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;


/** The engine screens' in-process receivers: the sidebar's (news dump load) and the comment thread's (refresh). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineInProcessReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsMailAppDoes() {
        // Sets up the app the same way before each test, so the screens find their services.
        PushTestStart.startAsMailAppDoes(app);
    }

    /**
     * Depth-first search for a TextView with exactly this text; a match counts only if isShown,
     * meaning it and all its ancestors are visible and it is attached.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void failedDumpLoadIsReportedOnTheOpenScreen() {
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // The failure action is sent locally, so only receivers registered with
        // LocalBroadcastManager get it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR"));
        // Delivery happens on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.load_all_error)));
    }

    @Test
    public void refreshBroadcastReloadsTheOpenCommentThread() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two empty results: one for the thread's first load and one for the reload after refresh.
        server.enqueue(new MockResponse().setBody("{\"result\":[]}"));
        server.enqueue(new MockResponse().setBody("{\"result\":[]}"));
        server.start();
        // The static root is global, so it is set just before the screen is built and restored in
        // finally.
        ServerConfig.API_ROOT = "http://localhost:" + server.getPort();
        try {
            CommentsBean comment = new CommentsBean();
            comment.setAuthor("Anna");
            // A plain activity that only starts the thread screen, so its started intent can be
            // read back.
            android.app.Activity rows = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            // Opens the thread for news 55 and comment 7.
            CommentsActivity.openCommentThread(rows, 55L, 7L, 3, comment);
            // The recorded intent is built into the thread screen, whose load is the first
            // request.
            Robolectric.buildActivity(TalksActivity.class, shadowOf(rows).getNextStartedActivity()).setup();
            // Waits up to 10 seconds and returns null on timeout, which the next assert catches.
            RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(first);
            // The first load asks for the thread by comment id.
            assertEquals("7", first.getRequestUrl().queryParameter("comment_id"));

            // at target 34 a receiver of the app's own (non-system) broadcast must say it is not exported, or registering throws
            assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.intentFilter.hasAction(TalkRecyclerFragment.ACTION_REFRESH)
                    && (r.flags & android.content.Context.RECEIVER_NOT_EXPORTED) != 0));
            // A system-wide app broadcast, because the refresh receiver is registered with a
            // context and not with LocalBroadcastManager.
            app.sendBroadcast(new Intent(TalkRecyclerFragment.ACTION_REFRESH));
            // Idling delivers the broadcast, and the refresh sends a second request.
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest again = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(again);
            // The reload after refresh asks by news id, 55 here.
            assertEquals("55", again.getRequestUrl().queryParameter("news_id"));
        } finally {
            // Puts the shared root back to its fixed local value, even if an assert failed.
            ServerConfig.API_ROOT = "http://localhost:8080";
            server.shutdown();
        }
    }
}
