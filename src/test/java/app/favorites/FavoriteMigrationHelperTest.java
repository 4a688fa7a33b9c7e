/*
 * Writes favorites into a legacy favorites.db SQLite file, runs FavoriteMigrationHelper.migrate
 * against a Room NewsDatabase and reads the rows back through FavNewsDao. The run helper runs each
 * suspending helper and DAO call through runBlocking on the test thread. Migration must copy every
 * legacy row, delete the old file and return true. A legacy file without the favbloc table also
 * returns true and copies nothing. The first test then marks one favorite removed through
 * ArticleStore and checks that isFavorite drops only that one.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.ArticleStore;
import ru.pelraro.mailnews.data.database.NewsDatabase;

@RunWith(RobolectricTestRunner.class)
public class FavoriteMigrationHelperTest {

    private Context context;
    private NewsDatabase database;
    private FavoriteMigrationHelper helper;

    /**
     * The lambda goes to runBlocking as a raw Function2; its second argument is the coroutine
     * continuation, which each suspend call takes as its last parameter.
     */
    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<Object, Object, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        database = Room.databaseBuilder(context, NewsDatabase.class, "news-database").build();
        // As NewsRepositoryDefinition builds it.
        helper = new FavoriteMigrationHelper(context, database.favoriteNewsDao());
    }

    @After
    public void tearDown() {
        database.close();
    }

    private SQLiteDatabase legacy() {
        // openOrCreateDatabase creates the file if it is absent, so opening and closing leaves an
        // empty legacy database.
        return SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("favorites.db"), null);
    }

    @Test
    public void legacyFavoritesMoveIntoRoomAndTheOldFileGoes() throws Exception {
        SQLiteDatabase old = legacy();
        // The legacy table's columns; only some are filled below, and the rest stay NULL.
        old.execSQL("CREATE TABLE favbloc (itemid INTEGER, newsid INTEGER, image_A TEXT, image_C TEXT, image_full TEXT,"
                + " itemtype INTEGER, preview TEXT, pubdate INTEGER, rubricname TEXT, source TEXT, title TEXT)");
        old.execSQL("INSERT INTO favbloc (itemid, newsid, itemtype, pubdate, title) VALUES (?, ?, ?, ?, ?)",
                new Object[]{7L, 70L, 1, 1500000L, "First"});
        // This row has no itemid, so newsid is the only id it has.
        old.execSQL("INSERT INTO favbloc (newsid, itemtype, pubdate, title) VALUES (?, ?, ?, ?)",
                new Object[]{8L, 1, 2000000L, "Second"});
        old.close();

        // The continuation is cast so the lambda's untyped argument can be passed to the suspend
        // function.
        assertTrue(this.<Boolean>run((scope, c) -> helper.migrate((Continuation) c)));
        assertFalse(Arrays.asList(context.databaseList()).contains("favorites.db"));

        FavNewsDao dao = database.favoriteNewsDao();
        List<FavNewsItem> items = run((scope, c) -> dao.getVisible((Continuation) c));
        assertEquals(2, items.size());
        // The DAO's row order is not relied on; the row with id 7 is picked out by value.
        FavNewsItem first = items.get(0).newsId == 7L ? items.get(0) : items.get(1);
        FavNewsItem second = first == items.get(0) ? items.get(1) : items.get(0);
        // itemid wins over newsid; newsid stands in when itemid is missing; pubdate is stored in seconds.
        assertEquals(8L, second.newsId);
        assertEquals("First", first.title);
        // The legacy 1500000 is stored as 1500, the legacy value divided by 1000.
        assertEquals(Long.valueOf(1500L), first.pubDate);

        // A removed favorite is only hidden: it no longer counts, the other one does.
        ArticleStore store = new ArticleStore(dao);
        // The flag is true and the array holds the single id 7.
        run((scope, c) -> store.markRemoved(true, new long[]{7L}, (Continuation) c));
        assertFalse(this.<Boolean>run((scope, c) -> dao.isFavorite(7L, (Continuation) c)));
        assertTrue(this.<Boolean>run((scope, c) -> dao.isFavorite(8L, (Continuation) c)));
    }

    @Test
    public void aLegacyFileWithoutTheTableCountsAsMigrated() throws Exception {
        // Leaves an empty favorites.db with no tables in it.
        legacy().close();

        assertTrue(this.<Boolean>run((scope, c) -> helper.migrate((Continuation) c)));
        List<FavNewsItem> items = run((scope, c) -> database.favoriteNewsDao().getVisible((Continuation) c));
        // Nothing was copied, yet migrate still returned true.
        assertTrue(items.isEmpty());
    }
}
