package ru.pelraro.contentapps.engine.beans;

import java.util.Comparator;

/**
 * Newest goes first
 *
 */
final class NewsBlocDateComparator implements Comparator<NewsBloc> {
     @Override
     public final int compare(NewsBloc a, NewsBloc b) {
         // A larger date sorts first. Equal dates return 0.
         return (a.getPubDate()-b.getPubDate())>0?-1 : ((a.getPubDate()-b.getPubDate())<0?1 : 0);
     }
}
