/*
 * Merges the same news-story link twice through StoryMainMergeTask, first with group 1 and then
 * with group 2. It checks that the table keeps one row for the pair, carrying the newer group.
 */
package ru.pelraro.contentapps.engine.managers.db;

import static org.junit.Assert.assertEquals;

import com.j256.ormlite.dao.Dao;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pelraro.contentapps.engine.beans.StoryMain;

@RunWith(RobolectricTestRunner.class)
public class StoryMainMergeTaskTest {

    /**
     * Builds one link between a news and a story with the given group.
     */
    static StoryMain link(long idNews, long idStory, long group) {
        StoryMain link = new StoryMain();
        link.setIdNews(idNews);
        link.setIdStory(idStory);
        link.setGroup(group);
        return link;
    }

    @Test
    public void aStoredNewsStoryPairOnlyTakesTheNewGroup() throws Exception {
        DatabaseManagerBase.init(RuntimeEnvironment.getApplication(), null);
        DatabaseManagerBase db = DatabaseManagerBase.getInstance();
        Dao<StoryMain, Long> dao = db.getStoryMainDao();
        dao.deleteBuilder().delete(); // the manager is one per process

        // The first merge stores news 5 and story 9 under group 1.
        new StoryMainMergeTask(db, 1, dao, new ArrayList<>(Arrays.asList(link(5, 9, 1)))).call();
        // The same pair again under group 2 updates that row rather than adding another.
        new StoryMainMergeTask(db, 1, dao, new ArrayList<>(Arrays.asList(link(5, 9, 2)))).call();

        assertEquals(1, dao.queryForAll().size());
        // With one row left, get(0) is that pair, and its group is now 2.
        assertEquals(2, dao.queryForAll().get(0).getGroup());
    }
}
