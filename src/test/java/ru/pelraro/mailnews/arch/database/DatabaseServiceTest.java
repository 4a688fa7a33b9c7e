/*
 * Tests the DatabaseService taken from MailApp's component. It covers saving rubrics with nested
 * sub-rubrics, replacing a stored rubric by id, and lookup by id, which returns null for unknown
 * ids. It also covers rubric lists kept apart by widget id and clearing the rubric cache. The last
 * test checks the favorite lookup, which matches news id and item type together in the separate
 * favorites database.
 */
package ru.pelraro.mailnews.arch.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.pelraro.contentapps.engine.activity.RubricMapper;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.models.Rubric;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class DatabaseServiceTest {

    /**
     * Builds a top-level rubric (parent 0) whose name and number come from the id, so id 21
     * becomes "rubric 21" with number 21.
     */
    private static Rubric rubric(long id, boolean subscribed, List<Rubric> subRubrics) {
        return Rubric.builder().id(id).parentId(0L).feedEnabled(0).name("rubric " + id).number((int) id)
                .visibility(true).subscribed(subscribed).subRubrics(subRubrics).build();
    }

    /**
     * Reads the service from the application's component on each call.
     */
    private static DatabaseService service() {
        return ((MailNewsApplication) RuntimeEnvironment.getApplication()).getComponent().getDatabaseService();
    }

    @Test
    public void savedRubricsAreReadBackAndWidgetsKeepTheirOwn() {
        DatabaseService db = service();
        Rubric sub = rubric(21, false, new ArrayList<>());
        // Rubric 2 carries sub-rubric 21, which getRubric finds below although it is never saved
        // on its own.
        db.saveRubrics(Arrays.asList(rubric(1, false, new ArrayList<>()), rubric(2, true, Collections.singletonList(sub))));
        // a changed subscription saved by id replaces the stored rubric
        db.saveRubrics(Collections.singletonList(Rubric.changeSubscription(db.getParentRubrics().get(0), true)));

        List<Rubric> parents = db.getParentRubrics();
        assertEquals(2, parents.size());
        // The count stayed at 2 and the first parent is now subscribed, so saving under an
        // existing id overwrote the stored rubric rather than adding a copy.
        assertTrue(parents.get(0).getSubscribed());
        assertEquals("rubric 21", db.getRubric(21).getName());
        assertNull(db.getRubric(42));
        // the proxy screen's mapper opens an unknown rubric id as the main page
        assertEquals(Rubric.MAIN_PAGE, new RubricMapper(42).apply(db));
        assertEquals(Long.valueOf(21), new RubricMapper(21).apply(db).getId());

        // Rubric 2 is stored for widget 7 only; widget 8 has none, and its list comes back empty,
        // not null.
        db.saveAppWidgetRubrics(Collections.singletonList(parents.get(1)), 7);
        assertEquals(Long.valueOf(2), db.getAppWidgetRubrics(7).get(0).getId());
        assertTrue(db.getAppWidgetRubrics(8).isEmpty());

        // After clearing the cache, the parent list is an empty list.
        db.clearRubricCache();
        assertTrue(db.getParentRubrics().isEmpty());
    }

    @Test
    public void favoriteMatchesBothNewsIdAndItemType() {
        MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();
        // Checked before the favorites table exists, the lookup answers false rather than failing.
        assertFalse(service().isFavorite(5, 1));
        // The favorites table is created by hand in the database named by FAVORITES_DB (mode 0 is
        // MODE_PRIVATE), with one row for news 5 of item type 1.
        SQLiteDatabase favorites = app.openOrCreateDatabase(DatabaseService.FAVORITES_DB, 0, null);
        favorites.execSQL("CREATE TABLE favbloc (id INTEGER PRIMARY KEY, newsid INTEGER, itemtype INTEGER)");
        favorites.execSQL("INSERT INTO favbloc (newsid, itemtype) VALUES (?, ?)", new Object[]{5L, 1});
        favorites.close();

        assertTrue(service().isFavorite(5, 1));
        // The same news id with another item type misses, and so does another news id with the
        // same type.
        assertFalse(service().isFavorite(5, 2));
        assertFalse(service().isFavorite(6, 1));
    }
}
