package rubrics;

import java.util.Comparator;

import collect.CollectKt;
import mainpage.RubricData;

/**
 * Orders RubricData by number, ascending, with compareInts.
 */
public final class RubricComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be RubricData, or the cast throws ClassCastException.
        return CollectKt.compareInts(((RubricData) a).number, ((RubricData) b).number);
    }
}
