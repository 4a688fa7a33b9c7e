package ru.pelraro.mailnews.arch.ui.adapters.items;

/**
 * An ad place in a list.
 */
public class AdItem implements AdapterItem {
}
