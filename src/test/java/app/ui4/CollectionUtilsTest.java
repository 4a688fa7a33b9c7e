/*
 * Checks joinToString: each element passes through the transform when one is given, and the
 * results are joined with the separator and no surrounding text.
 */
package app.ui4;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import rs.l_2;

/** The shared collection helpers: joining with a separator. */
public class CollectionUtilsTest {

    @Test
    public void joinToStringAppendsWhatTheTransformGives() {
        l_2<Integer, CharSequence> label = new l_2<Integer, CharSequence>() {
            @Override
            public CharSequence invoke(Integer n) {
                return "#" + n;
            }
        };
        assertEquals("#1, #2, #3", CollectionUtilsKt.joinToString(Arrays.asList(1, 2, 3), ", ", label, 0));
        // With a null transform the elements, which are already strings, are appended unchanged.
        assertEquals("a,b", CollectionUtilsKt.joinToString(Arrays.asList("a", "b"), ",", null, 2));
    }
}
