/*
 * Runs ArticleDao against a Room NewsDatabase built with its migration, calling suspend functions
 * from Java through runBlocking. The test seeds a month-old viewed item through the underlying
 * DAO, marks another item viewed, and reads the table's first Flow emission to show that the old
 * row is gone and only the new one is kept.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.entity.ViewedItemEntity;
import app.migrations.UserSelectedRubricsMigration;
import ru.pelraro.mailnews.data.database.NewsDatabase;

@RunWith(RobolectricTestRunner.class)
public class ArticleDaoTest {

    private NewsDatabase database;

    /**
     * Each lambda receives a scope and a Continuation and passes that Continuation on to the
     * suspend call. runBlocking waits on this thread, and the unchecked cast returns the result as
     * whatever type the caller assigns.
     */
    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<Object, Continuation<Object>, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Before
    public void setUp() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), NewsDatabase.class, "news-database")
                .addMigrations(new UserSelectedRubricsMigration())
                .build();
    }

    @After
    public void tearDown() {
        // Closing releases the database, so the next test's setUp opens it anew.
        database.close();
    }

    @Test
    public void markingAnItemViewedStoresItAndDropsItemsViewedWeeksBefore() throws Exception {
        ArticleDao articles = new ArticleDao(database.viewedItemDao());
        // Item 1 was viewed 30 days before now, old enough that markViewed removes it.
        long monthAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30);
        run((scope, c) -> articles.getDao().insert(
                new ViewedItemEntity(1L, ViewedItemEntity.ViewedItemType.NEWS, monthAgo), c));

        run((scope, c) -> articles.markViewed(2L, ViewedItemEntity.ViewedItemType.PHOTO_GALLERY, c));

        // FlowKt.first returns the first emitted list and then cancels collection, so the read
        // does not hang on a Flow that keeps watching the table.
        List<ViewedItemEntity> viewed = run((scope, c) -> FlowKt.first(articles.getDao().getAll(), c));
        assertEquals(1, viewed.size());
        assertEquals(2L, viewed.get(0).id);
        assertEquals(ViewedItemEntity.ViewedItemType.PHOTO_GALLERY, viewed.get(0).type);
    }
}
