/*
 * Holds bottom-sheet style values computed once at class load from density helpers, and builds the
 * modal bottom-sheet background drawable, tinted when a color is given.
 */
package ui.style;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import app.font.Intrinsics;

import app.ui3.DensityUtils;

import ru.pelraro.mailnews.R;

import app.ui4.ContextUtilsKt;

public final class BottomSheetStyle {

    public static final float cornerRadius;
    public static final int handleWidth;

    public static final int scrimAlpha;

    static {
        // The fraction 0.7 is turned into the alpha value used for the scrim.
        scrimAlpha = DensityUtils.fractionToAlpha(0.7f);
        cornerRadius = DensityUtils.dpToPx(12);
        handleWidth = DensityUtils.dpToPx(8);
        DensityUtils.dpToPx(16);
    }

    public static final Drawable createBackground(Context context, Integer color) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextUtilsKt.getDrawableCompat2(context, R.drawable.vk_bg_modal_bottom_sheet);
        Drawable bottom = drawable;
        if (drawable != null) {
            // SRC_IN keeps the drawable's shape and replaces its colors with the given one; a null
            // color leaves the drawable as loaded.
            if (color != null) {
                bottom.setColorFilter(new PorterDuffColorFilter(color.intValue(), PorterDuff.Mode.SRC_IN));
            }
            return bottom;
        }
        // A missing drawable yields null, whatever color was passed.
        return null;
    }
}
