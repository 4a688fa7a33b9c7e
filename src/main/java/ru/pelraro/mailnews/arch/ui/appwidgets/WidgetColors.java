package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.graphics.Color;

/**
 * The widgets' background colours: white in the light mode, black in the dark one, the header a
 * shade apart, each with the alpha of the opacity the user chose (a percent: 100 = 255, 50 = 128).
 */
public final class WidgetColors {
    private static final int LIGHT = 0xFF;
    private static final int DARK = 0x00;
    private static final int HEADER_LIGHT = 0xEE;
    private static final int HEADER_DARK = 0x22;

    private WidgetColors() {
    }

    public static int backgroundColor(boolean dark, float opacity) {
        return grey(dark ? DARK : LIGHT, opacity);
    }

    public static int headerBackgroundColor(boolean dark, float opacity) {
        return grey(dark ? HEADER_DARK : HEADER_LIGHT, opacity);
    }

    private static int grey(int level, float opacity) {
        return Color.argb(Math.round(opacity * 255f / 100f), level, level, level);
    }
}
