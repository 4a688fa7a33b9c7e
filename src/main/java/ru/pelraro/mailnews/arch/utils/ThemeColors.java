package ru.pelraro.mailnews.arch.utils;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Colour filters for the rows' images: dimmed (night theme) or as they are.
 */
public final class ThemeColors {
    private static final ThemeColors INSTANCE = new ThemeColors();

    /** A 30% black layer over the image. */
    private final ColorFilter dimFilter = new PorterDuffColorFilter(0x4D000000, PorterDuff.Mode.SRC_ATOP);

    private ThemeColors() {
    }

    public static ThemeColors getInstance() {
        return INSTANCE;
    }

    public ColorFilter getDimFilter() {
        return dimFilter;
    }

    /** No filter: the image is shown as it is. */
    public ColorFilter getDefaultFilter() {
        return null;
    }
}
