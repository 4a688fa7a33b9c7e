/*
 * Plain ImageView used as an ImageHolder; it wraps bitmaps in a RecyclingBitmapDrawable with retry
 * left on and cancels its pending ImageCacheFactory request when it is detached from the window.
 * It also toggles sibling notice and spinner views in its parent.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.ImageHolder;
import ru.pelraro.resources.ViewIds;

public class MainPageGalleryImage extends ImageView implements ImageHolder {

    String imageUrl;

    public MainPageGalleryImage(Context context, AttributeSet attrs) {
        super(context, attrs);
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
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels any request still pending for this holder.
        ImageCacheFactory.instance.cancelRequest((ImageHolder) this);
    }

    @Override
    public void setWebImage(String url, Bitmap b) {
        // Unlike GalleryImageItem, this does not store the url, so a re-request after recycling
        // uses whatever setWebImageUrl set earlier.
        setImageDrawable(new RecyclingBitmapDrawable(getContext().getResources(), b, this, 6));
    }

    @Override
    public void setEmptyImage() {
        setImageBitmap(BgImgDrawable.emptyBitmap);
    }

    @Override
    public final Drawable getImageDrawable() {
        return getDrawable();
    }

    public void setNoConnect(boolean noConnect) {
        ViewGroup parent = ((ViewGroup) getParent());
        if (parent != null) {
            // Both views are looked up by id inside the parent; when the notice exists, showing
            // one hides the other.
            View noConnectView = parent.findViewById(ViewIds.no_connect);
            View spinnerView = parent.findViewById(ViewIds.spinner);
            if (noConnectView != null) {
                noConnectView.setVisibility(noConnect ? View.VISIBLE : View.GONE);
                spinnerView.setVisibility(!noConnect ? View.VISIBLE : View.GONE);
            }
        }
    }

}
