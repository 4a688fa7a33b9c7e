package ru.pelraro.mailnews.arch.ui.adapters.viewtypes;

/**
 * The kind of row a list item is shown as (e.g. a city in the city list carries the view type it
 * is drawn with).
 */
public interface ItemViewType {
}
