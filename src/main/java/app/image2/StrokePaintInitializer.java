/*
 * Lazy initializer bound to a SquircleTransformation; it builds the anti-aliased stroke paint, or
 * returns null when stroke width or color is zero.
 */
package app.image2;

import android.graphics.Paint;

import rs.a_2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StrokePaintInitializer extends FunctionReferenceImpl implements a_2 {
    public StrokePaintInitializer(Object receiver) {
        super(0, receiver, SquircleTransformation.class, "createStrokePaint", "createStrokePaint()Landroid/graphics/Paint;", 0);
    }

    @Override
    public final Object invoke() {
        SquircleTransformation s = (SquircleTransformation) this.receiver;

        // Both must be non-zero; a width of 0 or a color of 0 means no stroke is drawn.
        if (s.strokeWidth != 0f && s.color != 0) {
            final Paint smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            smallPaint.setStyle(Paint.Style.STROKE);
            smallPaint.setColor(s.color);
            smallPaint.setStrokeWidth(s.strokeWidth);
            return smallPaint;
        }
        return null;
    }
}
