package ru.pelraro.mailnews.arch.ui.adapters.items;

/**
 * A block's header row.
 */
public class HeaderItem implements AdapterItem {
}
