/*
 * Checks that rubrics fetched from the server, once merged with what the rubric storage holds and
 * then sorted, keep the order and visibility the user saved. The merger built from the app
 * component's storage, preferences and cache runs first, and the sorter runs on its output.
 */
package ru.pelraro.mailnews.arch.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.Rubric;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class RubricProvidersTest {

    /**
     * Builds a top-level rubric (parent 0) with no sub-rubrics; number is its place in the sort.
     */
    private static Rubric rubric(long id, int number, boolean visible) {
        return Rubric.builder().id(id).parentId(0L).feedEnabled(0).name("rubric " + id).number(number)
                .visibility(visible).subscribed(false).subRubrics(new ArrayList<>()).build();
    }

    @Test
    public void theSortingScreensOrderAndHiddenRubricsOutliveAReload() {
        AppComponent component = ((MailNewsApplication) RuntimeEnvironment.getApplication()).getComponent();
        // what the sorting screen saved: rubric 2 moved first, rubric 1 hidden
        component.getRubricsStorage().saveRubrics(Arrays.asList(rubric(1, 2, false), rubric(2, 1, true)));

        List<Rubric> fromServer = Arrays.asList(rubric(1, 1, true), rubric(2, 2, true), rubric(3, 3, true));
        // Traced: the server gives rubrics 1, 2, 3 numbered 1, 2, 3. The saved list turns rubric 1
        // into number 2 and hidden, and rubric 2 into number 1, while rubric 3 keeps 3. Sorting
        // therefore yields 2, 1, 3.
        List<Rubric> shown = RubricProviders.provideRubricsSorter().map(RubricProviders.provideRubricsMerger(
                component.getRubricsStorage(), component.getPreferences(), component.getCacheSource()).map(fromServer));

        assertEquals(Long.valueOf(2), shown.get(0).getId());
        assertEquals(Long.valueOf(1), shown.get(1).getId());
        assertFalse(shown.get(1).getVisibility());
        // a rubric never saved keeps the server's number and visibility
        assertEquals(Long.valueOf(3), shown.get(2).getId());
        assertTrue(shown.get(2).getVisibility());
    }
}
