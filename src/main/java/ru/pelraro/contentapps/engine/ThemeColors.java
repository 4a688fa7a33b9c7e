package ru.pelraro.contentapps.engine;

import android.graphics.Color;

/**
 * The text colours of the 4x2 widget's news rows: a read news is greyed, on the light or the
 * night (dark) background.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    public static int getTitleColor(boolean read, boolean night) {
        if (night) {
            return read ? Color.parseColor("#ff808080") : Color.parseColor("#ffffffff");
        }
        return read ? Color.parseColor("#ff999999") : Color.parseColor("#ff000000");
    }

    public static int getSubtitleColor(boolean read, boolean night) {
        if (night) {
            return read ? Color.parseColor("#ff5c5c5c") : Color.parseColor("#ffa0a0a0");
        }
        return read ? Color.parseColor("#ffbbbbbb") : Color.parseColor("#ff777777");
    }
}
