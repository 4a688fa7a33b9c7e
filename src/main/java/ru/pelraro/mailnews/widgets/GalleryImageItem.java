/*
 * Gesture-enabled image view that acts as an ImageHolder for the gallery: it stores the image url,
 * and each bitmap it receives is wrapped in a RecyclingBitmapDrawable after the previous image is
 * handed to ImageCacheFactory.recycle. It also carries a cancelled flag, a long-press listener
 * fired from m() with haptic feedback, and a load-complete callback.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.widget.ImageView;

import com.polites.android.GestureImageView;

import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.ImageHolder;

public class GalleryImageItem extends GestureImageView implements ImageHolder {

    String imageUrl;
    private boolean cancelled;

    public GalleryImageItem(Context context) {
        super(context);
        setRecycle(true);
    }

    /* interface ImageHolder implementation */

    @Override
    public void setWebImageUrl(String url) {
        this.imageUrl = url;
    }

    @Override
    public final String getWebImageUrl() {
        return imageUrl;
    }


    @Override
    public final void e() {
        ImageCacheFactory.recycle((ImageView) this);
    }

    @Override
    public void setWebImage(String url, Bitmap b) {
        // The url is stored before the bitmap so that the new drawable's holder reports the
        // matching url.
        setWebImageUrl(url);
        setImageBitmap(b);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        ImageCacheFactory.recycle((ImageView) this);
        if (bm != null) {
            // Retry is disabled: if this bitmap is found recycled at draw time, the view is
            // emptied but the image is not requested again.
            RecyclingBitmapDrawable drb =
                    new RecyclingBitmapDrawable(getContext().getResources(), bm, this, 0);
            drb.disableRetry();
            setImageDrawable(drb);
        } else {
            setImageDrawable(null);
        }
    }

    public final Bitmap getBitmap2() {
        // Only a BitmapDrawable exposes a bitmap; any other drawable, or none, gives null.
        if (getDrawable() != null && getDrawable() instanceof BitmapDrawable) {
            return ((BitmapDrawable) getDrawable()).getBitmap();
        } else {
            return null;
        }
    }

    @Override
    public void setEmptyImage() {
        setImageBitmap(null);
    }

    @Override
    public final Drawable getImageDrawable() {
        return getDrawable();
    }

    OnLongClickListener longClickListener = null;

    public void setLongClickListener(OnLongClickListener l) {
        this.longClickListener = l;
    }

    @Override
    public final void m() {
        if (longClickListener != null) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            longClickListener.onLongClick(this);
        }
    }

    public void setCancel(boolean b) {
        this.cancelled = b;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    Runnable loadCompleteListener = null;

    public void setOnLoadCompleteListener(Runnable l) {
        this.loadCompleteListener = l;
    }

    public final void runLoadComplete() {
        if (loadCompleteListener != null) {
            // Each call starts a new thread, so the callback runs off the UI thread and must post
            // back to the UI thread before it touches views.
            new Thread(loadCompleteListener).start();
        }
    }

    /** The url of the photo shown (the one the page was loaded from). */
    public String getUrl() {
        return getWebImageUrl();
    }
}
