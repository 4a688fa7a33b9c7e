/*
 * Checks that CommentsAdapter shows the comments stored through DatabaseManager oldest first,
 * binding author and text into the row layout. setUp runs the application's start steps on the
 * test application: settings, preferences and the database, then the image loader with images off.
 * All of these run before the adapter is created.
 */
package ru.pelraro.mailnews.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.OfflineImages;
import ru.vellavio.mailnews.managers.PrefManager;

/** The oldest generation's comment list over the stored thread (what CommentFragment shows). */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyCommentsAdapterTest {

    @Before
    public void startLikeTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        // the image loader MailApp sets up (ImageCacheFactory.init), here with images off
        OfflineImages.start(app, false);
    }

    /**
     * Builds a top-level comment with an empty parent author, varying only the id, date, author
     * and text.
     */
    private static CommentsBean comment(long id, long date, String author, String text) {
        CommentsBean c = new CommentsBean();
        c.setId(id);
        c.setDate(date);
        c.setAuthor(author);
        c.setText(text);
        c.setParent_author("");
        return c;
    }

    @Test
    public void storedThreadShowsOldestFirstInLegacyRows() throws Exception {
        // Saved in reverse date order, so the test passes only if the adapter orders rows by date
        // and not by insertion.
        DatabaseManager.INSTANCE.addComments(Arrays.asList(
                comment(12L, 2_000L, "Boris", "second"), comment(11L, 1_000L, "Anna", "first")));
        CommentsAdapter adapter = new CommentsAdapter(RuntimeEnvironment.getApplication());
        // Loads the stored thread, and the counts and views below are read only after it.
        adapter.initCursor();

        assertEquals(2, adapter.getCommentCount());
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        // The first comment is at position 1 and the second at position 2, so position 0 holds
        // something other than a comment.
        View first = adapter.getView(1, null, list);
        assertEquals("Anna", ((TextView) first.findViewById(R.id.comments_name)).getText().toString());
        assertEquals("first", ((TextView) first.findViewById(R.id.comments_text)).getText().toString());
        assertEquals("Boris", ((TextView) adapter.getView(2, null, list).findViewById(R.id.comments_name)).getText().toString());
    }
}
