/*
 * Clips a view to a rounded rectangle, optionally pushing the bottom edge below the view so only
 * the top corners look round.
 */
package ui.drawable;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import kotlin.math.MathKt;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final float cornerRadius;
    public final boolean ignoreBottomInset;

    @Override
    public void getOutline(View view, Outline outline) {
        // Example: height 100 and radius 12 with ignoreBottomInset false give a bottom of 112, so
        // the bottom corners fall outside the view. With true the bottom stays at 100.
        outline.setRoundRect(0, 0, view.getWidth(), MathKt.roundToInt(view.getHeight() + (this.ignoreBottomInset ? 0.0f : this.cornerRadius)), this.cornerRadius);
    }

    public RoundOutlineProvider(float cornerRadius, boolean ignoreBottomInset) {
        this.cornerRadius = cornerRadius;
        this.ignoreBottomInset = ignoreBottomInset;
    }

    // Bit 2 of the mask means ignoreBottomInset takes its default of true
    public RoundOutlineProvider(float f, boolean z, int i) {
        // Example: mask 2 forces true whatever z is, and mask 0 keeps z.
        this(f, (i & 2) != 0 ? true : z);
    }
}
