package ru.pelraro.contentapps.engine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Styles an older screen's views for the current theme: backgrounds as the theme's, text in the theme's text colour. */
public final class FontHelper {
    private FontHelper() {
    }

    public static void styleViews(View[] roots) {
        if (roots == null) {
            return;
        }
        ThemeUtils.applyViewBackgrounds(roots);
        for (View root : roots) {
            styleTexts(root);
        }
    }

    private static void styleTexts(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ThemeUtils.isNightMode() ? 0xFFFFFFFF : 0xFF000000);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                styleTexts(group.getChildAt(i));
            }
        }
    }
}
