package ru.pelraro.contentapps.engine.utils;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * The filters the 4x2 widget draws its rows' pictures through: a read news' picture in grey, an
 * unread one as it is.
 */
public final class ColorFilters {

    private static final ColorFilters INSTANCE = new ColorFilters();

    private final ColorFilter readFilter;

    private ColorFilters() {
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0f);
        readFilter = new ColorMatrixColorFilter(grey);
    }

    public static ColorFilters getInstance() {
        return INSTANCE;
    }

    public ColorFilter getReadFilter() {
        return readFilter;
    }

    /** No filter: the picture as it is. */
    public ColorFilter getUnreadFilter() {
        return null;
    }
}
