/*
 * Wraps another drawable and applies a tint and alpha. It forwards size, bounds, drawing and
 * opacity to the wrapped drawable. On every state change it recolors the drawable with SRC_IN from
 * the tint list and picks activeAlpha when the state contains selected, or inactiveAlpha
 * otherwise.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class TintedDrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Alpha for the selected state, with inactiveAlpha used otherwise. setAlpha sets both fields
     * to the same value.
     */
    public int activeAlpha = 255;
    public Drawable drawable;
    public int inactiveAlpha = 255;
    public ColorStateList tintList;

    public TintedDrawableWrapper(Drawable d, int tint) {
        // A single entry with an empty state spec matches every state, so the tint is the same
        // whatever the state.
        ColorStateList tintList = new ColorStateList(new int[][]{new int[0]}, new int[]{tint});
        // mutate() keeps the color filter and alpha set here from changing other drawables that
        // share the same resource state.
        Drawable mutate = d.mutate();
        this.drawable = mutate;
        // Routes the wrapped drawable's invalidate and schedule requests through this wrapper's
        // host.
        mutate.setCallback(this);
        this.tintList = tintList;
        // Applies the tint and alpha once at construction, before any real state arrives.
        onStateChange(new int[0]);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        this.activeAlpha = alpha;
        this.inactiveAlpha = alpha;
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public boolean isStateful() {
        return this.tintList.isStateful();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        this.drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public boolean onStateChange(int[] state) {
        int i;
        super.onStateChange(state);
        ColorStateList colorStateList = this.tintList;
        int colorForState = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        this.drawable.setColorFilter(colorForState, PorterDuff.Mode.SRC_IN);
        int length = state.length;
        int i2 = 0;
        // Scans for state_selected. Example: {pressed, selected} sets i to 1, and an empty array
        // leaves i at 0.
        while (true) {
            if (i2 >= length) {
                i = 0;
                break;
            } else if (state[i2] == android.R.attr.state_selected) {
                i = 1;
                break;
            } else {
                i2++;
            }
        }
        this.drawable.setState(state);
        this.drawable.setAlpha(i != 0 ? this.activeAlpha : this.inactiveAlpha);
        // Always reports a change so the wrapper is redrawn after every state update.
        return true;
    }
}
