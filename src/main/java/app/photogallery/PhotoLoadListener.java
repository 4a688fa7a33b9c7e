/*
 * Turns pinch zoom on for a pager photo only once its image is ready, and keeps zoom off when the
 * load fails, so the error drawable cannot be zoomed.
 */
package app.photogallery;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class PhotoLoadListener implements RequestListener {

    public final PhotoPagerAdapter.PhotoViewHolder holder;

    public PhotoLoadListener(PhotoPagerAdapter.PhotoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(java.lang.Object resource, java.lang.Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.holder.photoView.setZoomable(true);
        // Returning false lets Glide go on and set the resource on the target itself. Returning
        // true would stop that.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, java.lang.Object model, Target target, boolean isFirstResource) {
        this.holder.photoView.setZoomable(false);
        return false;
    }
}
