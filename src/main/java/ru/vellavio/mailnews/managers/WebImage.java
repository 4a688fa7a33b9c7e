package ru.vellavio.mailnews.managers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * An image view that takes its bitmap from the image cache by url (WebImageView).
 */
public interface WebImage {

    String getWebImageUrl();

    void setWebImageUrl(String url);

    void setWebImage(String url, Bitmap bitmap);

    void setEmptyImage();

    Drawable getEmptyImage();
}
