/*
 * Checks that RateFormatter.format keeps the root rubrics in order and moves a rubric under its
 * parent when that parent is in the list. A rubric whose parent id matches nothing stays at the
 * top level.
 */
package ru.vellavio.mailnews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.contentapps.engine.beans.RubricBase;

/** The rubric list the older main screen shows (RateFormatter). */
@RunWith(RobolectricTestRunner.class)
public class RateFormatterTest {

    /**
     * Builds a rubric with only id, parent id and name set; parent 0 marks the roots in these
     * tests.
     */
    private static RubricBase rubric(long id, long parent, String name) {
        RubricBase r = new RubricBase();
        r.setId(id);
        r.setIdParent(parent);
        r.setName(name);
        return r;
    }

    @Test
    public void rubricsWithAParentInTheListBecomeItsSubRubrics() {
        RubricBase sport = rubric(10, 0, "Sport");
        RubricBase football = rubric(11, 10, "Football");
        RubricBase politics = rubric(20, 0, "Politics");
        // Parent 99 matches no id in the list, so this rubric remains a top-level entry.
        RubricBase orphan = rubric(30, 99, "Orphan");
        ArrayList<RubricBase> out = RateFormatter.format(new ArrayList<RubricBase>(
                Arrays.asList(sport, football, politics, orphan)));
        // Football leaves the top level and becomes Sport's only sub-rubric; the order of the
        // others is kept.
        assertEquals(Arrays.asList(sport, politics, orphan), out);
        assertEquals(1, sport.getSubRubricsCount());
        assertSame(football, sport.getSubRubrics().get(0));
    }
}
