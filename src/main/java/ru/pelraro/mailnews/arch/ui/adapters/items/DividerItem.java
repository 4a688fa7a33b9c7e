package ru.pelraro.mailnews.arch.ui.adapters.items;

/**
 * A divider between blocks.
 */
public class DividerItem implements AdapterItem {
}
