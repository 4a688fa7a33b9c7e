/*
 * Orders main-page news by ascending getTempMainPriority, breaking ties by ascending getPriority,
 * e.g. (1, 5) sorts before (2, 0); Comparators.mainPageNewsComparator holds the shared instance.
 */
package ru.pelraro.contentapps.engine.utils;

import java.util.Comparator;

import ru.pelraro.contentapps.engine.beans.MainPageNews;

final class MainPageNewsComparator implements Comparator<MainPageNews> {

        @Override
        public final int compare(final MainPageNews o1, final MainPageNews o2) {
        	int mainOrder1 = o1.getTempMainPriority();
        	int mainOrder2 = o2.getTempMainPriority();
        	
        	return mainOrder1 == mainOrder2 ? o1.getPriority() - o2.getPriority() : mainOrder1 - mainOrder2;
        }

}
