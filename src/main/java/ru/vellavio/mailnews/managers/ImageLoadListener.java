package ru.vellavio.mailnews.managers;

/**
 * Told when a list item's image could not be loaded, so the item can show its no-image state.
 */
public interface ImageLoadListener {

    void onImageLoadFailed();
}
