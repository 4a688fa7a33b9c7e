/*
 * Parses a two-rubric JSON array with RubricFactory. The first rubric carries nameRod, number,
 * feed_enabled and one sub-rubric; the second has only an id and a name. The test checks the
 * parsed fields, the child rubric's ids, and that a missing sub_rubrics key gives no children.
 */
package ru.pelraro.contentapps.engine.parsers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ru.pelraro.contentapps.engine.beans.GeneratedRubric;
import ru.pelraro.contentapps.engine.beans.RubricBase;

@RunWith(RobolectricTestRunner.class)
public class RubricFactoryTest {

    @Test
    public void rubricTreeIsBuiltWithChildrenKeptAsJson() throws Exception {
        // The first rubric has one child, id 11 with parent_id 1; the second rubric omits every
        // optional key.
        ArrayList<RubricBase> rubrics = RubricFactory.getInstance().parseRubrics(new JSONArray(
                "[{\"id\":1,\"name\":\"Politics\",\"nameRod\":\"of politics\",\"number\":2,\"feed_enabled\":1,"
                        + "\"sub_rubrics\":[{\"id\":11,\"parent_id\":1,\"name\":\"Elections\",\"feed_enabled\":0}]},"
                        + "{\"id\":2,\"name\":\"Sport\"}]"));

        assertEquals(2, rubrics.size());
        // The cast fails unless a rubric with sub-rubrics is parsed as a GeneratedRubric.
        GeneratedRubric politics = (GeneratedRubric) rubrics.get(0);
        assertEquals("of politics", politics.getNameRod());
        // The number 2 from the JSON comes through as an int.
        assertEquals(2, politics.getNumber());
        assertEquals(1, politics.getSubRubricsCount());
        RubricBase elections = politics.getSubRubrics().get(0);
        assertEquals(11, elections.getId());
        // The child's parent id comes from its own parent_id field, 1.
        assertEquals(1, elections.getIdParent());
        // Sport has no sub_rubrics key, which yields a count of 0 rather than an error.
        assertEquals(0, rubrics.get(1).getSubRubricsCount());
    }
}
