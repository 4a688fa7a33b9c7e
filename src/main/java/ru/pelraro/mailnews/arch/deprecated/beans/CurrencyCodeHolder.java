package ru.pelraro.mailnews.arch.deprecated.beans;

/**
 * A currency named by its code ("USD"), as the informer settings store their selection.
 */
public interface CurrencyCodeHolder {
    String getCurrencyCode();
}
