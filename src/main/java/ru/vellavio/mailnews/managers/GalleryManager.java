package ru.vellavio.mailnews.managers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.widgets.GalleryImageItem;

/**
 * The photo loader of the older gallery screen's pager: fills each page from its photo's url
 * through the image cache and, on release, cancels what is still loading and frees what was shown.
 */
public class GalleryManager {

    private final List<GalleryImageItem> pages = new ArrayList<>();

    /** mode 0: the photos at full size (the only mode the screen uses). */
    public GalleryManager(Context context, byte mode) {
    }

    public void load(GalleryImageItem page, String url) {
        if (!pages.contains(page)) {
            pages.add(page);
        }
        page.setCancel(false);
        ImageCacheFactory.requestImage(url, page, NewsBlocImgLoader.SIZE_FULL);
    }

    public void release() {
        for (GalleryImageItem page : pages) {
            page.setCancel(true);
            ImageCacheFactory.recycle(page);
        }
        pages.clear();
    }
}
