package ru.pelraro.mailnews.arch.ui.adapters.items;

/**
 * A block's footer row.
 */
public class FooterItem implements AdapterItem {
}
