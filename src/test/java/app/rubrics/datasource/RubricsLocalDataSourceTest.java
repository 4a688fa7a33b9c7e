/*
 * Exercises RubricsLocalDataSource over a real Room NewsDatabase and a PhotoGalleryRubric made
 * from the Robolectric application, calling its suspend functions from Java through runBlocking.
 * One test shows that the first saveRemoteRubrics both stores the rubrics and seeds the user's
 * selection, and that a later save leaves that selection alone. The other drives the RubricDao
 * directly to show that replaceRubrics removes rows absent from the new list. setUp and tearDown
 * give each test its own opened and closed database.
 */
package app.rubrics.datasource;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.PhotoGalleryRubric;
import app.entity.RubricEntity;
import app.migrations.UserSelectedRubricsMigration;
import app.storage.dao.RubricDao;
import mainpage.RubricData;
import mainpage.UserSelectedRubric;
import ru.pelraro.mailnews.data.database.NewsDatabase;

@RunWith(RobolectricTestRunner.class)
public class RubricsLocalDataSourceTest {

    private NewsDatabase database;
    private RubricsLocalDataSource source;

    /**
     * The continuation arrives typed as Object, so every call site casts it to Continuation before
     * handing it to the suspend function.
     */
    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<Object, Object, Object> block) throws Exception {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Built as NewsModule builds it.
        database = Room.databaseBuilder(context, NewsDatabase.class, "news-database")
                .addMigrations(new UserSelectedRubricsMigration())
                .build();
        // The replace test later reads the DAO back through getRubricDao on this source.
        source = new RubricsLocalDataSource((RubricDao) database.rubricDao(), new PhotoGalleryRubric(context));
    }

    @After
    public void tearDown() {
        database.close();
    }

    /**
     * Maps both element types to ids, RubricData by id and UserSelectedRubric by rubricId, so
     * stored lists and selected lists compare as plain id lists; any other element type fails the
     * cast.
     */
    private List<Long> ids(List<?> rubrics) {
        List<Long> ids = new ArrayList<>();
        for (Object rubric : rubrics) {
            ids.add(rubric instanceof RubricData ? ((RubricData) rubric).id : ((UserSelectedRubric) rubric).rubricId);
        }
        return ids;
    }

    @Test
    public void savedRubricsAreReadBackAndSeedTheSelectionOnce() throws Exception {
        run((scope, c) -> source.saveRemoteRubrics(Arrays.asList(
                new RubricData(10L, 0L, "Politics", 1), new RubricData(11L, 0L, "Sport", 2)), (kotlin.coroutines.Continuation) c));

        List<RubricData> rubrics = run((scope, c) -> source.getRubrics((kotlin.coroutines.Continuation) c));
        assertEquals(Arrays.asList(10L, 11L), ids(rubrics));
        // The two remote rubrics plus the main page (-2) and the photo gallery (-3).
        List<UserSelectedRubric> selected = run((scope, c) -> source.getUserSelectedRubrics((kotlin.coroutines.Continuation) c));
        // The selection's order is not asserted, so the ids are sorted first, which puts -3 and -2
        // ahead of 10 and 11.
        assertEquals(Arrays.asList(-3L, -2L, 10L, 11L), sorted(ids(selected)));

        // Saving Culture (12) once the selection exists does not add it, so the selection stays at
        // the four ids seeded by the first save.
        run((scope, c) -> source.saveRemoteRubrics(Arrays.asList(new RubricData(12L, 0L, "Culture", 3)),
                (kotlin.coroutines.Continuation) c));
        selected = run((scope, c) -> source.getUserSelectedRubrics((kotlin.coroutines.Continuation) c));
        assertEquals(Arrays.asList(-3L, -2L, 10L, 11L), sorted(ids(selected)));
    }

    @Test
    public void replaceKeepsOnlyTheNewRubrics() throws Exception {
        RubricDao dao = source.getRubricDao();
        run((scope, c) -> dao.insertRubrics(Arrays.asList(new RubricEntity(1L, 0L, "Old", 1)), (kotlin.coroutines.Continuation) c));
        // Replacing with rubric 2 alone drops rubric 1, inserted just before, so getRubrics
        // returns only 2.
        run((scope, c) -> dao.replaceRubrics(Arrays.asList(new RubricEntity(2L, 0L, "New", 1)), (kotlin.coroutines.Continuation) c));

        List<RubricData> rubrics = run((scope, c) -> source.getRubrics((kotlin.coroutines.Continuation) c));
        assertEquals(Arrays.asList(2L), ids(rubrics));
    }

    /**
     * Sorts a copy in natural Long order, since a null comparator means natural order, leaving the
     * list passed in unchanged.
     */
    private static List<Long> sorted(List<Long> ids) {
        List<Long> copy = new ArrayList<>(ids);
        copy.sort(null);
        return copy;
    }
}
