package ru.pelraro.mailnews.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import ru.pelraro.resources.DrawableIds;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;

/**
 * The image view of a BgImgContainer. NewsBlocImgLoader fills it by url (it is the loader's
 * WebImage); loaded tells whether a loaded bitmap is shown, and each one is reported to the listener.
 */
public class BgImgDrawable extends ImageView implements NewsBlocImgLoader.WebImage {

    /** Shown while no image is loaded. */
    public static final Bitmap emptyBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    boolean loaded;
    private final int mode;
    private String webImageUrl;
    private ImageReadyListener listener;

    public BgImgDrawable(BgImgContainer container, int mode) {
        super(container.getContext());
        this.mode = mode;
    }

    public void setOnSetImageBitmapListener(ImageReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public Drawable getCurrentDrawable() {
        return getDrawable();
    }

    @Override
    public String getWebImageUrl() {
        return webImageUrl;
    }

    @Override
    public void setWebImageUrl(String url) {
        webImageUrl = url;
    }

    @Override
    public void setWebImage(String url, Bitmap b) {
        webImageUrl = url;
        if (b == null) {
            setEmptyImage();
            return;
        }
        setImageBitmap(b);
        loaded = true;
        if (listener != null) {
            listener.onImageReady();
        }
    }

    @Override
    public void setEmptyImage() {
        loaded = false;
        setImageBitmap(emptyBitmap);
    }

    /**
     * Asks the loader again for the url last set, unless its image is already shown.
     */
    public void reload() {
        if (webImageUrl != null && !loaded) {
            NewsBlocImgLoader.displayWebImage(webImageUrl, this, NewsBlocImgLoader.SIZE_FULL);
        }
    }

    /**
     * The placeholder behind the image: the photo frame for big photos (mode 1), else none.
     */
    public void applyBackground() {
        setBackgroundResource(mode == 1 ? DrawableIds.bg_photo_big : DrawableIds.bg_transparent);
    }
}
