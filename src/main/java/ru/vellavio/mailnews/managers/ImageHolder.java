package ru.vellavio.mailnews.managers;

import android.graphics.drawable.Drawable;

/**
 * A view that the image cache fills by url (MainPageGalleryImage, GalleryImageItem). To the loader
 * it is a WebImage; its current drawable is the one it shows.
 */
public interface ImageHolder extends NewsBlocImgLoader.WebImage {

    Drawable getImageDrawable();

    @Override
    default Drawable getCurrentDrawable() {
        return getImageDrawable();
    }
}
