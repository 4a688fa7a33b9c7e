/*
 * Rounded rectangle drawn as two layers: a solid fill with a colored border stroked on top. Layer
 * ids come from a static initializer, so every instance shares the same two ids. setFillColor
 * finds the fill layer by its id.
 */
package ui.drawable;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.Unit;
import o0.c0_2;
import o0.i0_2;

public final class BorderedLayerDrawable extends LayerDrawable {
    public final Context context;
    @Deprecated
    public static final int backgroundLayerId;
    @Deprecated
    public static final int borderLayerId;

    static {
        WeakHashMap<View, i0_2> animators = c0_2.a_5;
        backgroundLayerId = c0_2.d_2.a();
        borderLayerId = c0_2.d_2.a();
    }

    public BorderedLayerDrawable(Context context, int fillColor, int borderWidth, int borderColor, float cornerRadius) {
        // Two empty ShapeDrawables only reserve the two layer slots. They are swapped for the real
        // gradients by id below.
        super(new ShapeDrawable[]{new ShapeDrawable(), new ShapeDrawable()});
        this.context = context;
        GradientDrawable background = new GradientDrawable();
        background.setColor(fillColor);
        // The fill layer gets a transparent stroke of the same width, so its outline geometry
        // matches the border layer.
        background.setStroke(borderWidth, 0);
        background.setCornerRadius(cornerRadius);
        GradientDrawable border = new GradientDrawable();
        // A transparent fill lets only the stroke of this top layer show over the background.
        border.setColor(0);
        border.setStroke(borderWidth, borderColor);
        border.setCornerRadius(cornerRadius);
        int backgroundId = backgroundLayerId;
        // Ids must be set on the slots before setDrawableByLayerId can find them.
        setId(0, backgroundId);
        int borderId = borderLayerId;
        setId(1, borderId);
        setDrawableByLayerId(backgroundId, background);
        setDrawableByLayerId(borderId, border);
    }

    public final void setFillColor(int fillColor) {
        Unit unit;
        // If the fill layer is a GradientDrawable its color is replaced directly. Otherwise the
        // new color is multiplied in through a color filter.
        Drawable findDrawableByLayerId = findDrawableByLayerId(backgroundLayerId);
        GradientDrawable gradientDrawable = findDrawableByLayerId instanceof GradientDrawable ? (GradientDrawable) findDrawableByLayerId : null;
        if (gradientDrawable != null) {
            gradientDrawable.setColor(fillColor);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            findDrawableByLayerId.setColorFilter(fillColor, PorterDuff.Mode.MULTIPLY);
        }
    }
}
