/*
 * Drives the app's notification broadcast receivers by sending explicit broadcasts to the running
 * application, created from the real app class, and then reads the outcome back from the app's own
 * stores. One test seeds the article database and asks to favorite an unknown id and then a stored
 * one. The other seeds the preferences' notification news list and sends the delete intent the
 * notification uses. Each test calls PushTestStart before it touches the database or preference
 * singletons.
 */
package ru.pelraro.mailnews.arch.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.services.PushTestStart;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.NotificationActions;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;

/** A news push's "add to favorites" button (NotificationsWorkerReceiver): the stored article becomes a favorite; an unknown id adds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class NotificationsWorkerReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the favorite action with the id as a long extra. The broadcast is limited to this
     * package, so only the app's own receiver gets it. The main looper is then drained, so the
     * receiver has run when the method returns.
     */
    private void addToFavorites(long id) {
        app.sendBroadcast(new Intent("ru.pelraro.mailnews.notification.ACTION_ADD_TO_FAVORITE")
                .setPackage(app.getPackageName()).putExtra("ru.pelraro.mailnews.extra.ID", id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addToFavoritesMarksTheStoredArticle() throws Exception {
        PushTestStart.startAsMailAppDoes(app);
        DatabaseManagerBase.getInstance().addArticle(new ArticleBean(555, new JSONObject("{\"id\":555,\"rubric_id\":3,"
                + "\"rubric_title\":\"Политика\",\"title\":\"Новость дня\",\"date\":1700000000,\"source\":\"Источник\","
                + "\"sourceUrl\":\"\",\"image_A\":\"\",\"image_full\":\"\",\"text\":\"<p>Текст</p>\"}")));

        // The unknown id 556 goes first, so a missing article must not stop the later request for
        // 555 from being handled.
        addToFavorites(556);
        addToFavorites(555);

        assertTrue(DatabaseManagerBase.getInstance().isFavorite(555, FavBloc.Type.NEWS));
        assertFalse(DatabaseManagerBase.getInstance().isFavorite(556, FavBloc.Type.NEWS));
    }

    @Test
    public void aDismissedNotificationsNewsIsForgotten() {
        PushTestStart.startAsMailAppDoes(app);
        // Two entries, ids 31 and 32, are saved to the preferences' notification news list.
        java.util.List<NotificationNews> stored = new java.util.ArrayList<>();
        for (long id : new long[]{31, 32}) {
            NotificationNews news = new NotificationNews();
            news.setNewsId(id);
            news.setTitle("news " + id);
            stored.add(news);
        }
        AppPreferences.getInstance().saveNews(stored);

        // the notification's delete intent, as the news notification builds it
        app.sendBroadcast(NotificationActions.buildDeleteIntent(31).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // Removal goes by news id. The list shrinks from two to one and the survivor is 32, which
        // rules out the last entry simply being dropped.
        assertEquals(1, AppPreferences.getInstance().getNotificationNews().size());
        assertEquals(32, AppPreferences.getInstance().getNotificationNews().get(0).getNewsId());
    }
}
