package ru.pelraro.uikit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The background picture of the sign-in and registration screens: a plain placeholder (a blue
 * gradient), as the picture itself is not part of the app.
 */
public final class ViewBackgrounds {

    private ViewBackgrounds() {
    }

    public static Drawable createBackground(Context context) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF1565C0, 0xFF42A5F5});
    }

    public static Drawable getBackground(Context context) {
        return createBackground(context);
    }
}
