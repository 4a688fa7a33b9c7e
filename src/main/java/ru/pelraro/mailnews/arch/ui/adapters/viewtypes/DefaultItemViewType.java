package ru.pelraro.mailnews.arch.ui.adapters.viewtypes;

/**
 * The plain row: what an item is shown as when no other view type is asked for.
 */
public class DefaultItemViewType implements ItemViewType {
}
