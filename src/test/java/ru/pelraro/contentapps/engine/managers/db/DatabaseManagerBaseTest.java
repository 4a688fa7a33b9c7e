/*
 * Stores two gallery blocs in one call, one with store date 0 and one with the current time. It
 * then checks the grouping, and that deleteGalleriesBloc removes the old bloc but keeps the new
 * one.
 */
package ru.pelraro.contentapps.engine.managers.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerBaseTest {

    /**
     * Only the id and the store date are set; every other field keeps its default.
     */
    static GalleriesBloc bloc(long id, long storeDate) {
        GalleriesBloc b = new GalleriesBloc();
        b.setId(id);
        b.setStoreDate(storeDate);
        return b;
    }

    @Test
    public void galleriesAreStoredInOneGroupAndOnlyStaleOnesDeleted() throws Exception {
        // Initialised with the Robolectric application and null for the second argument.
        DatabaseManagerBase.init(RuntimeEnvironment.getApplication(), null);
        DatabaseManagerBase db = DatabaseManagerBase.getInstance();
        db.addGalleriesBloc(Arrays.asList(bloc(7, 0), bloc(8, System.currentTimeMillis())));

        // Bloc 8's group is 7, the first bloc's id in the batch.
        assertEquals(7, db.getGalleriesBlocDao().queryForId(8L).getGroup());

        // Store date 0 counts as stale and is deleted; the current time does not, so bloc 8 is
        // still found by id.
        db.deleteGalleriesBloc();
        assertNull(db.getGalleriesBlocDao().queryForId(7L));
        assertEquals(8, db.getGalleriesBlocDao().queryForId(8L).getId());
    }
}
