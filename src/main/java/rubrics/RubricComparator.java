/*
 * Comparator over RubricData. Both arguments are cast without checks, so sorting any other element
 * type throws ClassCastException.
 */
package rubrics;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import mainpage.RubricData;

/**
 * Orders RubricData by number, ascending, with compareValues.
 */
public final class RubricComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((RubricData) a).number, ((RubricData) b).number);
    }
}
