/*
 * Checks, through the app's component, that saving rubrics by id merges them into what is already
 * stored. A later save of a rubric with an existing id replaces only that row and keeps the rest.
 * It then reads the result through the lookup, subscription, widget and holiday queries. A second
 * SupportDatabase built on the same application is used to show that the stored rows are visible
 * beyond the instance that wrote them.
 */
package ru.pelraro.mailnews.arch.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.models.RubricParcelable;

@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class SupportDatabaseTest {

    /**
     * Builds a root rubric with no children, so that only id, number, visibility and subscription
     * vary between the rubrics in a test.
     */
    private static RubricParcelable rubric(long id, int number, boolean visible, boolean subscribed) {
        return RubricParcelable.builder().id(id).parentId(0L).feedEnabled(0).name("rubric " + id).number(number)
                .visibility(visible).subscribed(subscribed).subRubrics(new ArrayList<>()).build();
    }

    @Test
    public void savedRubricReplacesTheOneWithItsIdAndTheOthersStay() {
        MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();
        SupportDatabase db = app.getComponent().getSupportDatabase();
        db.saveRubrics(Arrays.asList(rubric(1, 3, true, true), rubric(2, 1, false, true), rubric(3, 2, true, false)));
        // Rubric 1 comes back with number 1 and not subscribed, so afterwards only rubric 2 is
        // still subscribed.
        db.saveRubrics(Collections.singletonList(rubric(1, 1, true, false)));

        // A fresh SupportDatabase on the same app reads the rows, so the count reflects stored
        // data and not state held by the component's instance.
        List<RubricParcelable> stored = new SupportDatabase(app).getRubrics();
        assertEquals(3, stored.size());
        assertEquals(Integer.valueOf(1), db.getRubricById(1).getNumber());
        // Rubric 1 lost its subscription in the second save and rubric 3 never had one, which
        // leaves the set with just id 2.
        assertEquals(Collections.singleton(2L), db.getSubscribedRubricsIds());

        // the widget takes visible rubrics by number, as many as asked
        List<RubricParcelable> widget = db.getWidgetRubrics(1);
        // The visible rubrics are 1 (number 1) and 3 (number 2), so a limit of one keeps rubric 1,
        // the lowest number.
        assertEquals(1, widget.size());
        assertEquals(Long.valueOf(1), widget.get(0).getId());
        assertNull(db.getRubricById(42));
        assertTrue(db.getAdHoliday() == null);
    }
}
