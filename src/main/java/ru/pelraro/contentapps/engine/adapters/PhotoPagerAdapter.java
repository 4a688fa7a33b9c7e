/*
 * Each page's key object is its GesturedImageView itself: instantiateItem adds it to the container
 * and returns it, isViewFromObject matches by identity, and destroyItem removes that same view.
 * Pages are built anew on each call and never reused.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.widgets.GesturedImageView;

/**
 * The gallery screen's pages: one zoomable image per photo, showing its full image. The pages are
 * the image views themselves, as MailnewsGesturedViewPager expects.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<GalleryPhotoBean> photos;

    public PhotoPagerAdapter(Context context, List<GalleryPhotoBean> photos) {
        this.context = context;
        this.photos = photos;
    }

    /** Throws IndexOutOfBoundsException for a position outside the photos. */
    public GalleryPhotoBean getPhoto(int position) {
        return photos.get(position);
    }

    @Override
    public int getCount() {
        // A null photo list counts as no pages, so the pager shows nothing.
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GesturedImageView image = new GesturedImageView(context);
        // The page loads the photo's full-size image rather than a smaller one.
        image.setImageURI(getPhoto(position).getImageFull());
        // Each page fills the whole container in both directions.
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView of instantiateItem for the view it returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
