/*
 * Draws a bent arrow in the theme's tertiary text color. A quarter arc sweeps down from above the
 * view to a point near its bottom-right corner, and two short strokes meet there to form a
 * right-pointing head. All sizes come from two dp values fixed in the constructor, and the whole
 * drawing is composited through one alpha layer.
 */
package ru.pelraro.mailnews.cityselect.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.font.Intrinsics;

import app.ui.support.ContextUtilsKt;

public final class ArrowView extends View {
    public final int armLength;
    public final int color;
    public final int inset;
    public final Paint paint;

    public ArrowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // The stroke width equals inset, so keeping every endpoint inset from the right and bottom
        // edges leaves room for the round caps.
        this.inset = ContextUtilsKt.viewDpToPx(this, 2);
        this.armLength = ContextUtilsKt.viewDpToPx(this, 4);
        int resolvedColor = ContextUtilsKt.resolveDimen(context, ContextUtilsKt.resolveThemeAttr(context, android.R.attr.textColorTertiary));
        this.color = resolvedColor;
        Paint paint = new Paint();
        paint.setColor(resolvedColor);
        // The paint is forced opaque because the color's own alpha is applied once, through the
        // layer in onDraw, so the caps overlapping at the joint do not show darker.
        paint.setAlpha(255);
        paint.setStrokeWidth((float) this.inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFlags(1);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    private final float getHalfWidth() {
        return ((float) getWidth()) / 2.0f;
    }

    private final float getHeightFloat() {
        return (float) getHeight();
    }

    private final float getWidthFloat() {
        return (float) getWidth();
    }

    // Draws one stroke of the arrow head; upper selects the stroke that rises to the left.
    public final void drawArrow(Canvas canvas, boolean upper) {
        // Both strokes start at the arc's end point (width − inset, height − armLength − inset).
        // Example: a 40×40 px view with inset 2 and armLength 4 starts at (38, 34); the upper
        // stroke ends at (34, 30) and the lower at (34, 38).
        canvas.drawLine(getWidthFloat() - ((float) this.inset), (getHeightFloat() - ((float) this.armLength)) - ((float) this.inset), (getWidthFloat() - ((float) this.armLength)) - ((float) this.inset), (upper ? getHeightFloat() - ((float) (this.armLength * 2)) : getHeightFloat()) - ((float) this.inset), this.paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The layer alpha is the top byte of the ARGB color, so translucency is applied to the
        // finished shape as a whole.
        canvas.saveLayerAlpha(0.0f, 0.0f, getWidthFloat(), getHeightFloat(), (this.color >> 24) & 255);
        // The oval spans x from halfWidth to 1.5×width − 2×inset, and y from −height to height −
        // inset − armLength. Starting at 180° and sweeping −90° runs from its left point, above
        // the top edge, to its bottom point, where the head strokes begin.
        canvas.drawArc(getHalfWidth(), (float) (-getHeight()), (getHalfWidth() + ((float) getWidth())) - ((float) (this.inset * 2)), ((float) getHeight()) - ((float) this.inset) - ((float) this.armLength), 180.0f, -90.0f, false, this.paint);
        drawArrow(canvas, true);
        drawArrow(canvas, false);
        // restore composites the layer onto the canvas with the alpha given above.
        canvas.restore();
    }
}
