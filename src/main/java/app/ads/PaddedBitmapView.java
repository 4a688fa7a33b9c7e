/*
 * Draws one bitmap inset by a fixed padding and handles its own pressed look and click detection.
 * setBitmap works out the drawn size and sets the measured size to it plus padding on every side;
 * onMeasure then just keeps that size. onDraw scales the whole bitmap into the padded rectangle,
 * and onTouchEvent swaps a color filter on press and release.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class PaddedBitmapView extends View {

    public final Rect rect;

    public Bitmap bitmap;

    /**
     * Drawn width in pixels; with scaling it can differ from the bitmap's own width.
     */
    public int bitmapWidth;

    public int bitmapHeight;

    /**
     * 10 dp in pixels, applied on each of the four sides.
     */
    public final int padding;

    public final Paint paint;

    public final float density;

    public final ColorFilter pressedFilter;

    public PaddedBitmapView(Context context) {
        super(context);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setFilterBitmap(true);
        int displayDpi = TypeSuperappOnboardingClickItem.displayDpi;
        this.density = TypeSuperappOnboardingClickItem.Metrics.density;
        this.padding = TypeSuperappOnboardingClickItem.dpToPx(10, context);
        this.rect = new Rect();
        // Darkens the bitmap while the view is pressed
        this.pressedFilter = new LightingColorFilter(-3355444, 1);
    }

    public void setBitmap(Bitmap bitmap, boolean scaled) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            if (!scaled) {
                this.bitmapWidth = bitmap.getWidth();
                this.bitmapHeight = this.bitmap.getHeight();
            } else {
                // Bitmaps are treated as 2x assets on high-density screens
                float divisor = 1.0f;
                if (this.density > 1.0f) {
                    divisor = 2.0f;
                }
                // Example with scaled true: a 60x40 bitmap at density 3.0 gives 60/2*3=90 by
                // 40/2*3=60, at density 1.5 gives 45x30, and at density 1.0 the divisor stays 1,
                // so it stays 60x40. The int cast drops fractions.
                this.bitmapHeight = (int) (((float) bitmap.getHeight()) / divisor * this.density);
                this.bitmapWidth = (int) (((float) this.bitmap.getWidth()) / divisor * this.density);
            }
        } else {
            // A null bitmap collapses the drawn area to zero, leaving only the padding box.
            this.bitmapHeight = 0;
            this.bitmapWidth = 0;
        }
        // Example: padding of 30 px with a 90x60 drawn size measures 150x120. requestLayout makes
        // the parent lay this view out again with the new size.
        setMeasuredDimension(this.bitmapWidth + (this.padding * 2), this.bitmapHeight + (this.padding * 2));
        requestLayout();
    }

    public int getPadding() {
        return this.padding;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap != null) {
            Rect rect = this.rect;
            rect.left = this.padding;
            rect.top = this.padding;
            rect.right = this.padding + this.bitmapWidth;
            rect.bottom = this.padding + this.bitmapHeight;
            // A null source rect draws the whole bitmap, scaled to fit rect.
            canvas.drawBitmap(this.bitmap, (Rect) null, rect, this.paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and keeps the size set in setBitmap, which is 0x0 until
        // setBitmap is called.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is down: it applies the pressed filter and consumes the event.
        if (action != 0) {
            if (action == 1) {
                // An up counts as a click only if it ends within the view's bounds, edges
                // included.
                if (motionEvent.getX() >= 0.0f && motionEvent.getX() <= ((float) getMeasuredWidth()) && motionEvent.getY() >= 0.0f && motionEvent.getY() <= ((float) getMeasuredHeight())) {
                    performClick();
                }
            } else if (action != 3) {
                return super.onTouchEvent(motionEvent);
            }
            // Reached on up and cancel, restoring the normal look.
            this.paint.setColorFilter(null);
            invalidate();
            return true;
        }
        this.paint.setColorFilter(this.pressedFilter);
        invalidate();
        return true;
    }
}
