package ru.vellavio.mailnews.managers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import ru.pelraro.mailnews.widgets.BgImgContainer;

/**
 * The image cache as the later screens and views call it. Loading, the disk cache, sizes and bitmap
 * reuse are NewsBlocImgLoader's (its INSTANCE must have been initialised); a request is identified
 * by the view it fills, so a new request or an unregister drops that view's pending one.
 */
public class ImageCacheFactory {

    public static ImageCacheFactory instance;
    public static ImageCacheFactory INSTANCE;

    public static final Cache cache = new Cache();

    static {
        new ImageCacheFactory();
    }

    public ImageCacheFactory() {
        instance = INSTANCE = this;
    }

    /**
     * Starts the loader with its disk cache under externalDir. Images show while the settings are
     * loaded (ready) and allow them; they load while the network is reachable.
     */
    public void init(android.content.Context context, String externalDir, final ReadyCheck ready) {
        new NewsBlocImgLoader().init(context, externalDir, new NewsBlocImgLoader.ImagesSettings() {
            @Override
            public boolean isNetworkAvaliable() {
                return NetworkReachableChecker.INSTANCE.isReachable();
            }

            @Override
            public boolean isImagesEnabled() {
                return ready.isReady() && ru.pelraro.contentapps.engine.managers.SettingsManager.getInstance().imagesEnabled;
            }
        });
    }

    public static final class Cache {
        public boolean isCached(String url) {
            return NewsBlocImgLoader.INSTANCE.hasCachedImage(url);
        }
    }

    /**
     * ignoreSetting shows the image even when the user turned images off. True when the image is
     * shown or on its way.
     */
    public static boolean loadImage(String url, BgImgContainer view, boolean ignoreSetting) {
        return NewsBlocImgLoader.displayImageIfNeed(url, view, ignoreSetting);
    }

    /**
     * size is one of NewsBlocImgLoader's SIZE_ constants.
     */
    public static boolean loadImage(String url, BgImgContainer view, int size) {
        return NewsBlocImgLoader.displayImageIfNeed(url, view, false, size);
    }

    public static void requestImage(String url, ImageHolder holder, int size) {
        NewsBlocImgLoader.displayWebImage(url, holder, size);
    }

    public void cancelRequest(ImageHolder holder) {
        NewsBlocImgLoader.INSTANCE.imgLoader.cancelByUserParam(holder);
    }

    public static void unregister(WebImage view) {
        NewsBlocImgLoader.INSTANCE.imgLoader.cancelByUserParam(view);
    }

    public static void recycle(ImageView view) {
        NewsBlocImgLoader.recycleImageView(view);
    }

    public void recycleBitmap(Bitmap bitmap) {
        NewsBlocImgLoader.INSTANCE.recycle(bitmap);
    }
}
