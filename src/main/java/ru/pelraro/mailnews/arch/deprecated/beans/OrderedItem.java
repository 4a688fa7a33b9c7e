package ru.pelraro.mailnews.arch.deprecated.beans;

/**
 * An item with a place in a user-ordered list (e.g. rubrics in the side bar); lists are sorted by
 * it in ascending order.
 */
public interface OrderedItem {

    int getOrder();
}
