/*
 * Draws a solid rectangle that fills its bounds, with rounded corners when the radius is nonzero.
 * The color's alpha is scaled by the drawable's own alpha. Color and alpha changes set a dirty
 * flag, so draw rebuilds the paint color lazily. A color filter goes straight onto the paint.
 */
package ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.font.Intrinsics;

public class RoundedRectDrawable extends Drawable {
    public final Paint paint;
    public final RectF rect;
    public int alpha;
    public int color;
    public boolean dirty;
    public float radius;

    /**
     * After these setup steps the state is color i, alpha 255, radius i2 and dirty, so the first
     * draw builds the paint color.
     */
    public RoundedRectDrawable(int i, int i2) {
        Paint paint = new Paint();
        this.paint = paint;
        this.rect = new RectF();
        this.dirty = true;
        paint.setAntiAlias(true);
        paint.setDither(true);
        this.color = -16777216;
        this.dirty = true;
        invalidateSelf();
        setAlpha(255);
        this.radius = 0.0f;
        invalidateSelf();
        this.color = i;
        this.dirty = true;
        invalidateSelf();
        this.radius = i2;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        this.rect.set(getBounds());
        RectF rectF = this.rect;
        // Empty or inverted bounds draw nothing and leave the dirty flag set.
        if (rectF.right <= rectF.left || rectF.bottom <= rectF.top) {
            return;
        }
        // The paint color is rebuilt only after color or alpha changed.
        if (this.dirty) {
            // For example, alpha 128 with a color alpha of 200 gives (128 / 255) * 200 ≈ 100.4,
            // truncated to 100.
            this.paint.setColor(Color.argb((int) ((this.alpha / 255.0f) * Color.alpha(this.color)), Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
            this.dirty = false;
        }
        if (this.radius == 0.0f) {
            canvas.drawRect(this.rect, this.paint);
        } else {
            float f = this.radius;
            canvas.drawRoundRect(this.rect, f, f, this.paint);
        }
    }

    @Override
    public int getOpacity() {
        // Minus three is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void setAlpha(int i) {
        this.alpha = i;
        this.dirty = true;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
