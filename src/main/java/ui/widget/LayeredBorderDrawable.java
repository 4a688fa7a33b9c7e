/*
 * Builds a two-layer rounded-corner drawable whose layers share corner radius f. The bottom layer
 * is filled with color i, and the top layer is a transparent fill outlined by a stroke of width i2
 * in color i3. Layer ids come from View.generateViewId once per class load, so every instance uses
 * the same pair.
 */
package ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

public final class LayeredBorderDrawable extends LayerDrawable {

    @Deprecated
    public static final int backgroundLayerId;

    @Deprecated
    public static final int strokeLayerId;

    static {
        backgroundLayerId = View.generateViewId();
        strokeLayerId = View.generateViewId();
    }

    public LayeredBorderDrawable(int i, int i2, Context context, int i3, float f) {
        // Two placeholder layers make indices 0 and 1 exist before ids are assigned to them.
        super(new ShapeDrawable[]{new ShapeDrawable(), new ShapeDrawable()});
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(i);
        gradientDrawable.setStroke(i2, 0);
        gradientDrawable.setCornerRadius(f);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(0);
        gradientDrawable2.setStroke(i2, i3);
        gradientDrawable2.setCornerRadius(f);
        // Ids must be set first because setDrawableByLayerId finds the layer to replace by its id.
        int i4 = backgroundLayerId;
        setId(0, i4);
        int i5 = strokeLayerId;
        setId(1, i5);
        setDrawableByLayerId(i4, gradientDrawable);
        setDrawableByLayerId(i5, gradientDrawable2);
    }
}
