/*
 * Orders rubrics by parent id, then number, then id, all ascending through compareLongs, so
 * sortRubrics sees rubrics with parent id 0 ahead of those with positive parent ids.
 */
package ru.pelraro.contentapps.engine.utils;

import java.util.Comparator;

import ru.pelraro.contentapps.engine.beans.RubricBase;

final class RubricComparator implements Comparator<RubricBase> {

        @Override
        public final int compare(final RubricBase o1, final RubricBase o2) {
                int result = Comparators.compareLongs(o1.getIdParent(), o2.getIdParent());
                if (result == 0) {
                result = Comparators.compareLongs(o1.getNumber(), o2.getNumber());
                if (result == 0) {
                result = Comparators.compareLongs(o1.getId(), o2.getId());
        }
}
return result;
}

}
