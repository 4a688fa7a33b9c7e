/*
 * Callbacks a gallery view uses on its host: show one GalleryImageItem, get the NewsItem list and
 * ViewPager, hide images, toggle loading, reload.
 */
package ru.pelraro.mailnews.gallery;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import ru.vellavio.mailnews.model.NewsItem;
import ru.pelraro.mailnews.widgets.GalleryImageItem;

public interface GalleryHost {

    void showImage(GalleryImageItem item);

    List<NewsItem> getImages();

    ViewPager getViewPager();

    void hideImages();

    void showLoading();

    void hideLoading();

    void reload();
}
