/*
 * Runs FavBlocInsertIfAbsentTask three times on the favourites table. The first two calls use the
 * same news id and item type; the third uses the same news id with another type. The test checks
 * that the duplicate pair is skipped and keeps its first title, while the new type is added.
 */
package ru.pelraro.contentapps.engine.managers.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import com.j256.ormlite.dao.Dao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.contentapps.engine.beans.FavBloc;

@RunWith(RobolectricTestRunner.class)
public class FavBlocInsertIfAbsentTaskTest {

    /**
     * The bean is filled from ContentValues under the column keys newsid, itemtype and title.
     */
    static FavBloc fav(long newsId, int itemType, String title) {
        ContentValues values = new ContentValues();
        values.put("newsid", newsId);
        values.put("itemtype", itemType);
        values.put("title", title);
        return new FavBloc(values);
    }

    @Test
    public void anExistingFavouriteIsKeptAndAnotherTypeIsAdded() throws Exception {
        DatabaseManagerBase.init(RuntimeEnvironment.getApplication(), null);
        DatabaseManagerBase db = DatabaseManagerBase.getInstance();
        Dao<FavBloc, Long> dao = db.getFavBlocDao();
        dao.deleteBuilder().delete(); // the manager is one per process: other tests' favourites may stand in it

        // Stores news 5 with type 0, titled first.
        new FavBlocInsertIfAbsentTask(db, dao, fav(5, 0, "first")).call();
        // The same news and type again: the row already present is kept, so the title "again" is
        // not stored.
        new FavBlocInsertIfAbsentTask(db, dao, fav(5, 0, "again")).call();
        // Same news but type 1, which counts as a different favourite, so the table ends with two
        // rows.
        new FavBlocInsertIfAbsentTask(db, dao, fav(5, 1, "gallery")).call();

        assertEquals(2, dao.queryForAll().size());
        assertEquals("first", dao.queryBuilder().where().eq("newsid", 5L).and().eq("itemtype", 0).query().get(0).getTitle());
    }
}
