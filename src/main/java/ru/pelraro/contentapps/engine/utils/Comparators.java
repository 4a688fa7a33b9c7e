/*
 * Holds shared comparator instances for rubrics and main-page news, plus compareLongs, which
 * returns -1, 0 or 1 instead of subtracting, so large long differences cannot overflow an int.
 */
package ru.pelraro.contentapps.engine.utils;

import java.util.Comparator;

import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.RubricBase;

public final class Comparators {

    public static final Comparator<RubricBase> rubricComparator = new RubricComparator();

    public static final Comparator<MainPageNews> mainPageNewsComparator = new MainPageNewsComparator();

    public static int compareLongs(final long a, final long b) {
            return a < b ? -1 : a > b ? 1 : 0;
    }

}
