package ru.pelraro.contentapps.engine.comments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

/** The article rows' reply entry opens the writer with the parent shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class CommentThreadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CommentsBean parent = new CommentsBean();

    @Before
    public void startAsMailAppDoes() {
        SettingsManager.getInstance().init(app);
        UtilsBase.initDates(app);
        parent.setAuthor("Anna");
        parent.setText("First!");
    }

    @Test
    public void replyWriterShowsTheParentUnderTheToolbar() {
        WriteComment screen = Robolectric.buildActivity(WriteComment.class, new Intent(app, WriteComment.class)
                .putExtra("articleId", 55L).putExtra("parentComment", parent)).setup().get();
        assertEquals("Anna", ((TextView) screen.findViewById(AppResources.id.name)).getText().toString());
        assertEquals("First!", ((TextView) screen.findViewById(AppResources.id.prev_comment)).getText().toString());
    }
}
