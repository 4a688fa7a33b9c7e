package ru.pelraro.mailnews.interfaces;

import android.support.v4.view.ViewPager;

import java.util.List;

import ru.vellavio.mailnews.interfaces.IAmPhoto;
import ru.pelraro.mailnews.widgets.GalleryImageItem;

/**
 * Интерфейс для Gallery
 */
public interface GalleryInterface {

    /**
     * Список всех фото
     * @return List фоток
     */
    List<IAmPhoto> getFotos();

    /**
     * ViewPager галереи
     * @return ViewPager
     */
    ViewPager getViewPager();

    /**
     * Тыкнули в меню шары
     */
    void shareMenu();

    /**
     * Установлена новая текущая фотка
     * @param item установленная фотка
     */
    void onSetCurrentView(GalleryImageItem item);

    /**
     * Error callback for one image, identified by its id rather than by a GalleryImageItem as in
     * onSetCurrentView.
     */
    void onImageError(String id);

}
