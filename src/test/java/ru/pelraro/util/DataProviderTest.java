/*
 * Exercises DataProvider.forType, ListConfig.of and LoadType.of on the same LoadResult, checking
 * which of its values each one keeps or changes.
 */
package ru.pelraro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.mailnews.arch.deprecated.LoadResult;

/** The engine lists' result processors: a first page is applied as it came, a later page adds to the list. */
@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    /**
     * Shared input with parent 7, rubric 9, refresh and silent on, and a SUCCESS error type, so
     * each test can see which of these survive.
     */
    private final LoadResult refresh = LoadResult.builder().parentId(7).rubricId(9).refresh(true).silent(true)
            .errorType("SUCCESS").build();

    @Test
    public void firstPageIsAppliedAsItCame() {
        // Type 0 with page -1 hands back the very same instance, not a copy.
        assertSame(refresh, DataProvider.forType(0).process(refresh, false, -1, -1L));
    }

    @Test
    public void laterPageAddsAndKeepsTheRest() {
        // Page 2 turns replace off, while rubric 9, parent 7, the silent flag and the error text
        // are carried over.
        LoadResult page = ListConfig.of(5).paginate(refresh, false, 2, -1L);
        assertFalse(page.isReplace());
        assertEquals(9, page.getRubricId());
        assertEquals(7, page.getParentId());
        assertTrue(page.isSilent());
        assertEquals("SUCCESS", page.getError());
    }

    @Test
    public void startIdIsWhereTheListGoesOn() {
        // The start id 42 goes in as the last argument and comes back from getFromId. With true as
        // the second argument the result still replaces.
        LoadResult from = LoadType.of(1).prepare(refresh, true, -1, 42L);
        assertEquals(42L, from.getFromId());
        assertTrue(from.isReplace());
        assertEquals(1, LoadType.of(1).getType());
    }
}
