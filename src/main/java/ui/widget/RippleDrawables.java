/*
 * Builds a RippleDrawable whose ripple color is the pressed color. The helper replaces masked
 * arguments with defaults and picks a content drawable by stroke width and fill radius. It adds a
 * rounded mask unless z is set.
 */
package ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import app.font.Intrinsics;
import ru.pelraro.mailnews.R;
import app.ui4.ContextUtilsKt;

public final class RippleDrawables {
    public static final RippleDrawables instance = new RippleDrawables();

    // Each set bit of i5 replaces the matching argument with its default value.
    public static RippleDrawable createRipple$default(RippleDrawables rippleDrawables, Context context, int i, int i2, boolean z, int i3, int i4, float f, Bitmap bitmap, float f2, int i5) {
        if ((i5 & 2) != 0) {
            i = -1;
        }
        int d = (i5 & 4) != 0 ? ContextUtilsKt.resolveColorAttr(context, R.attr.vk_separator_alpha) : i2;
        boolean z2 = (i5 & 8) != 0 ? false : z;
        if ((i5 & 16) != 0) {
            i3 = 0;
        }
        if ((i5 & 32) != 0) {
            i4 = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_image_border);
        }
        if ((i5 & 64) != 0) {
            f = 0.0f;
        }
        if ((i5 & 256) != 0) {
            f2 = 0.0f;
        }
        Drawable roundedRectDrawable;
        // A positive stroke width takes priority. With i3 = 2 and f2 = 12 the result is a
        // LayeredBorderDrawable with radius f, and f2 is not used. Only with i3 <= 0 does f2 = 12
        // give a RoundedRectDrawable of radius 12.
        if (i3 > 0) {
            roundedRectDrawable = new LayeredBorderDrawable(i, i3, context, i4, f);
        } else if (f2 > 0.0f) {
            roundedRectDrawable = new RoundedRectDrawable(i, (int) f2);
        } else {
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
            roundedRectDrawable = shapeDrawable;
            shapeDrawable.getPaint().setColor(i);
        }
        // The mask radius comes from f truncated to int, not from f2.
        RippleMaskDrawable rippleMaskDrawable = z2 ? null : new RippleMaskDrawable((int) f);
        ColorStateList valueOf = ColorStateList.valueOf(d);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(pressedColor)");
        return new RippleDrawable(valueOf, roundedRectDrawable, rippleMaskDrawable);
    }
}
