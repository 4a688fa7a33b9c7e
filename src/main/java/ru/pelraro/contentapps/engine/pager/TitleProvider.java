/*
 * Source of tab titles, asked by real page position.
 */
package ru.pelraro.contentapps.engine.pager;

public interface TitleProvider {
  String getTitle(int realPosition);
}
