/*
 * Wraps a GradientDrawable and draws a rounded stroke outline over it. The stroke width and the
 * corner radius are read from Snackbar's static fields once, at construction. setBounds passes the
 * bounds on to the wrapped drawable and insets the stroke rectangle, and draw paints the wrapped
 * drawable first so the outline lies on top.
 */
package ui.snackbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.Intrinsics;

import com.vk.core.snackbar.Snackbar;

import theme.Colors;

public final class OutlineDrawable extends Drawable {
    public final float halfStrokeWidth;
    public final float cornerRadius;
    public final RectF strokeRect;
    public final Paint strokePaint;
    public final Drawable wrapped;

    public OutlineDrawable(GradientDrawable drawable) {
        wrapped = drawable;
        float strokeWidth = Snackbar.strokeWidth;

        // Half the width is kept because a stroke is centred on its path; insetting by this much
        // keeps the whole line inside the bounds.
        halfStrokeWidth = (float) (strokeWidth / 2);
        cornerRadius = Snackbar.cornerRadius;

        Paint paint = new Paint(1);
        Colors colors = Colors.INSTANCE;

        int color = 0xff000000;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        strokePaint = paint;

        strokeRect = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        wrapped.draw(canvas);

        RectF rect = strokeRect;
        float radius = cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha and the colour filter change only the outline paint, not the wrapped drawable.
     */
    @Override
    public void setAlpha(int i) {
        strokePaint.setAlpha(i);
    }

    @Override
    public void setBounds(int i, int i2, int i3, int i4) {
        super.setBounds(i, i2, i3, i4);
        wrapped.setBounds(i, i2, i3, i4);
        RectF rectF = strokeRect;
        float f = halfStrokeWidth;
        // Example: bounds 0,0,200,50 with a 2 px stroke give a stroke rectangle of 1,1,199,49.
        rectF.set(((float) i) + f, ((float) i2) + f, ((float) i3) - f, ((float) i4) - f);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
    }
}
