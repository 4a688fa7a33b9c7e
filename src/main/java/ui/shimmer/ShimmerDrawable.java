/*
 * Paints a shimmer by sweeping a horizontal base-to-highlight gradient across the bounds, rotated
 * by the configured tilt, with its offset driven by the animator's fraction. A bounds change
 * copies the size into the local rect, rebuilds the gradient and starts the animator when the
 * config asks for auto start. Config and animator are assigned from outside. With no config
 * nothing is drawn, and with no animator the gradient stays at fraction 0.
 */
package ui.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import anim.Interpolator;

import app.shimmer.ShimmerUpdateListener;

import bs.c_2;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerDrawable extends Drawable {
    public static final int DEFAULT_FLAGS;
    public ValueAnimator animator;
    public ShimmerConfig config;
    /**
     * Copy of the bounds moved to origin 0,0, used both for drawing and for computing the sweep
     * width.
     */
    public final Rect bounds = new Rect();
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ShimmerUpdateListener(this);
    public final Paint paint = new Paint();
    public final Matrix matrix = new Matrix();

    static {
        DEFAULT_FLAGS = 0;
    }

    public ShimmerDrawable() {
        this.paint.setAntiAlias(true);
    }

    /**
     * Starts the animator only if one exists, it is not yet started, the config has autoStart set,
     * and a drawable callback is set, so an unattached drawable does not animate.
     */
    public final void startAnimationIfNeeded() {
        ValueAnimator valueAnimator = this.animator;
        boolean shouldStart = false;
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            ShimmerConfig shimmerConfig = this.config;
            if (shimmerConfig != null && shimmerConfig.autoStart) {
                shouldStart = true;
            }
            if (shouldStart && getCallback() != null) {
                ValueAnimator valueAnimator2 = this.animator;
                if (valueAnimator2 != null) {
                    valueAnimator2.start();
                }
            }
        }
    }

    public final void updateShader() {
        int width = getBounds().width();
        int height = getBounds().height();
        // Skips the rebuild while either side is zero, which leaves any earlier shader in place.
        if (width == 0 || height == 0) {
            return;
        }
        ShimmerConfig shimmerConfig = this.config;
        if (shimmerConfig != null) {
            int i = shimmerConfig.fixedWidth;
            // A fixedWidth of zero or less falls back to widthRatio times the bounds width. For
            // example, 0.5 × 300 = 150, which then goes through c_2.r.
            if (i <= 0) {
                i = c_2.r(shimmerConfig.widthRatio * width);
            }
            // CLAMP repeats the edge colors, so base color fills left of x 0 and highlight color
            // fills right of the band's end.
            this.paint.setShader(new LinearGradient(0.0f, 0.0f, i, 0.0f, shimmerConfig.baseColor, shimmerConfig.highlightColor, Shader.TileMode.CLAMP));
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Nothing is drawn until updateShader has produced a shader for non-zero bounds.
        if (this.paint.getShader() == null) {
            return;
        }
        ShimmerConfig shimmerConfig = this.config;
        if (shimmerConfig != null) {
            double tilt = shimmerConfig.tilt;
            float tan = (float) Math.tan(Math.toRadians(tilt));
            // The sweep covers the width plus the horizontal run added by the tilt. For 100 by 40
            // bounds and a 20° tilt, tan ≈ 0.364 gives 100 + 14.6 = 114.6.
            float sweepWidth = this.bounds.width() + (this.bounds.height() * tan);
            ValueAnimator valueAnimator = this.animator;
            // With no animator the fraction stays 0, giving the starting offset.
            float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
            float start = -sweepWidth;
            // The offset comes from Interpolator.a, given the sweep width, the start at minus that
            // width, and the current fraction.
            float offset = Interpolator.a(sweepWidth, start, animatedFraction, start);
            this.matrix.reset();
            // The rotation is about the bounds centre and is applied before the translation, so
            // the offset then moves the tilted gradient along the screen's x axis.
            this.matrix.setRotate(shimmerConfig.tilt, this.bounds.width() / 2.0f, this.bounds.height() / 2.0f);
            this.matrix.postTranslate(offset, 0.0f);
            this.paint.getShader().setLocalMatrix(this.matrix);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        ShimmerConfig shimmerConfig = this.config;
        // -3 is PixelFormat.TRANSLUCENT and -1 is PixelFormat.OPAQUE. Translucent is returned when
        // either background flag is set, and opaque otherwise, including when config is null.
        return (shimmerConfig != null && shimmerConfig.opaqueBackground) || (shimmerConfig != null && shimmerConfig.translucentBackground) ? -3 : -1;
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        // Drops the rect's offset and keeps only its size.
        this.bounds.set(0, 0, width, height);
        // The shader is rebuilt before the animator can start, because draw returns early while no
        // shader exists.
        updateShader();
        startAnimationIfNeeded();
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
