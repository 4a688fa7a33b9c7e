package ru.vellavio.mailnews.managers;

import android.content.Context;

/**
 * Starts the image loader as MailApp does (ImageCacheFactory.init), with its disk cache in the app's
 * cache folder, offline, and with images on or off.
 */
public final class OfflineImages {
    private OfflineImages() {
    }

    public static void start(Context app, boolean imagesEnabled) {
        new NewsBlocImgLoader().init(app, app.getCacheDir() + "/", new NewsBlocImgLoader.ImagesSettings() {
            @Override
            public boolean isNetworkAvaliable() {
                return false;
            }

            @Override
            public boolean isImagesEnabled() {
                return imagesEnabled;
            }
        });
    }
}
