package ru.pelraro.contentapps.engine.beans;

import java.util.Comparator;

/**
 * Newest goes first
 *
 */
final class CommentsDateComparator implements Comparator<CommentsBean> {
     @Override
     public final int compare(CommentsBean a, CommentsBean b) {
         // A larger date sorts first. Equal dates return 0.
         return a.getDate() > b.getDate() ? -1 : (a.getDate() < b.getDate() ? 1 : 0);
     }
}
