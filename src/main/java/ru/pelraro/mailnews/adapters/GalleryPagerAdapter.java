package ru.pelraro.mailnews.adapters;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.pelraro.mailnews.gallery.GalleryHost;
import ru.pelraro.mailnews.widgets.GalleryImageItem;
import ru.vellavio.mailnews.managers.GalleryManager;
import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.model.NewsItem;

/**
 * The older gallery screen's pages: one photo each, then one last page past the photos, on which
 * the screen opens its end-of-gallery dialog. The page in front is handed to the host
 * (showImage); when the network comes back, the pages still without an image load again.
 */
public class GalleryPagerAdapter extends PagerAdapter
        implements NetworkReachableChecker.OnNetworkReachableChangeListener {

    private final Context context;
    private final List<NewsItem> photos;
    private final GalleryHost host;
    private final GalleryManager manager;

    public GalleryPagerAdapter(Context context, List<NewsItem> photos, GalleryHost host, GalleryManager manager) {
        this.context = context;
        this.photos = photos;
        this.host = host;
        this.manager = manager;
    }

    @Override
    public int getCount() {
        return photos.size() + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GalleryImageItem page = new GalleryImageItem(context);
        if (position < photos.size()) {
            manager.load(page, photos.get(position).getImageUrl());
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        clearImage((GalleryImageItem) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        host.showImage((GalleryImageItem) object);
    }

    @Override
    public void onNetworkReachableChange(boolean state) {
        if (!state) {
            return;
        }
        host.reload();
        ViewGroup pager = host.getViewPager();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child instanceof GalleryImageItem && ((GalleryImageItem) child).getImageDrawable() == null
                    && ((GalleryImageItem) child).getWebImageUrl() != null) {
                manager.load((GalleryImageItem) child, ((GalleryImageItem) child).getWebImageUrl());
            }
        }
    }

    /** Frees the pages' images (the screen is closing). */
    public void release() {
        manager.release();
    }

    /** Stops the page's load and frees its image; no page is no-op. */
    public static void clearImage(GalleryImageItem page) {
        if (page != null) {
            page.setCancel(true);
            ImageCacheFactory.recycle(page);
        }
    }
}
