package ru.pelraro.mailnews.arch.ui.adapters.items;

/**
 * What a row of a news list is besides its article: a block header, an ad place, a divider or a
 * footer. An article row has none.
 */
public interface AdapterItem {
}
