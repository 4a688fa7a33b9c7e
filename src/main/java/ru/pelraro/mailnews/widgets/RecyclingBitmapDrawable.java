/*
 * BitmapDrawable that checks its bitmap at each draw and recovers through its ImageHolder. A
 * missing bitmap with a known url is requested from ImageCacheFactory. A recycled bitmap empties
 * the holder, is requested again if retry is on, and the holder's current drawable is drawn in its
 * place. Only a live bitmap draws normally.
 */
package ru.pelraro.mailnews.widgets;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.ImageHolder;

public final class RecyclingBitmapDrawable extends BitmapDrawable {

    ImageHolder imageHolder;
    boolean retryOnRecycle = true;
    int loadType = 0;

    public RecyclingBitmapDrawable(Resources res, Bitmap bitmap, ImageHolder imgHolder, int loadType) {
        super(res, bitmap);
        this.imageHolder = imgHolder;
        this.loadType = loadType;
    }

    public final void disableRetry() {
        retryOnRecycle = false;
    }

    @Override
    public final void draw(Canvas canvas) {
        final Bitmap bitmap = getBitmap();
        // A null bitmap with an empty url falls through to the normal draw.
        if (bitmap == null && !TextUtils.isEmpty(imageHolder.getWebImageUrl())) {
            ImageCacheFactory.requestImage(imageHolder.getWebImageUrl(), imageHolder, loadType);
        } else if (bitmap != null && bitmap.isRecycled()) {
            imageHolder.setEmptyImage();
            if (retryOnRecycle) {
                ImageCacheFactory.requestImage(imageHolder.getWebImageUrl(), imageHolder, loadType);
            }
            // After setEmptyImage, the holder's drawable is whatever that call set, for example
            // null in GalleryImageItem, so nothing is drawn; any error from that draw is
            // swallowed.
            Drawable secondary = imageHolder.getImageDrawable();
            if (secondary != null) {
                try {
                    secondary.draw(canvas);
                } catch (Throwable t) {
                }
            }
        } else {
            super.draw(canvas);
        }
    }
}
