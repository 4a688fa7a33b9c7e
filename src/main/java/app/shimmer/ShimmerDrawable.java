/*
 * Paints a moving linear gradient over its own bounds, driven by the settings held in shimmer.
 * When bounds change, clipRect is resized to match, updateShader builds a LinearGradient sized
 * from those bounds, and startAnimation may start the animator. On each frame the update listener
 * invalidates the drawable. draw then turns the animator's fraction and the shimmer direction into
 * an offset, rotates the shader around the rect's center, shifts it by that offset and fills
 * clipRect. shimmer must be assigned before bounds are set or drawing starts; otherwise these
 * calls throw an uninitialized-property exception.
 */
package app.shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.vk.superapp.ui.shimmer.a_2;

import app.anim.Interpolation;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerDrawable extends Drawable {

    /**
     * Read by every shader build, draw and opacity call, so it has to be set first; none of them
     * fall back to defaults.
     */
    public a_2 shimmer;

    /**
     * Bound to this drawable; on each animator frame it calls invalidateSelf, so draw runs again
     * with the new animated fraction.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ShimmerUpdateListener(this);

    /**
     * May stay null: draw then uses fraction 0, a fixed position, and startAnimation does nothing.
     */
    public ValueAnimator animator;

    public final Paint paint = new Paint(1);
    /**
     * Has the same size as the bounds but sits at 0,0; draw fills it and uses its center as the
     * rotation pivot.
     */
    public final Rect clipRect = new Rect();
    public final Matrix matrix = new Matrix();

    /**
     * Starts the animator only when it exists, has not started yet, shimmer.k is true and a
     * Callback is attached. Without a callback invalidateSelf reaches no view. A second call while
     * the animator runs does nothing.
     */
    public final void startAnimation() {
        boolean hasCallback = true;
        ValueAnimator valueAnimator = this.animator;
        boolean hasAnimator = valueAnimator != null;
        if (hasAnimator) {
            boolean notStarted = !valueAnimator.isStarted();
            if (notStarted) {
                a_2 shimmer = this.shimmer;
                if (shimmer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shimmer");
                    throw null;
                }
                if (shimmer.k) {
                    if (getCallback() == null) {
                        hasCallback = false;
                    }
                    if (hasCallback) {
                        ValueAnimator valueAnimator2 = this.animator;
                        Intrinsics.checkNotNull(valueAnimator2);
                        valueAnimator2.start();
                    }
                }
            }
        }
    }

    /**
     * Zero width or height returns early and leaves the previous shader, or none, on the paint.
     */
    public final void updateShader() {
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        int width = bounds.width();
        int height = bounds.height();
        if (width == 0) {
            return;
        }
        if (height == 0) {
            return;
        }
        a_2 shimmer = this.shimmer;
        if (shimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        int gradientWidth = shimmer.f;
        // A positive shimmer.f is used as the width directly; otherwise shimmer.g is scaled by the
        // bounds width through bs.c_2.r.
        if (gradientWidth <= 0) {
            gradientWidth = bs.c_2.r(shimmer.g * width);
        }
        a_2 heightShimmer = this.shimmer;
        if (heightShimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        int gradientHeight = bs.c_2.r(heightShimmer.h * height);
        a_2 directionShimmer = this.shimmer;
        if (directionShimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        a_2.c_2 direction = directionShimmer.c;
        boolean vertical;
        // Only TOP_TO_BOTTOM and BOTTOM_TO_TOP make the gradient vertical; every other direction
        // gives a horizontal one.
        if (direction != a_2.c_2.TOP_TO_BOTTOM) {
            if (directionShimmer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmer");
                throw null;
            }
            vertical = direction == a_2.c_2.BOTTOM_TO_TOP;
        } else {
            vertical = true;
        }
        // vertical directions run the gradient along the y axis, horizontal ones along the x axis
        float endX = vertical ? 0.0f : gradientWidth;
        float endY = vertical ? gradientHeight : 0.0f;
        a_2 colorShimmer = this.shimmer;
        if (colorShimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        int[] colors = colorShimmer.b;
        if (colorShimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        float[] positions = colorShimmer.a;
        // CLAMP extends the end colors beyond the gradient's span. LinearGradient also requires
        // positions to be null or as long as colors.
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, endX, endY, colors, positions, tileMode);
        this.paint.setShader(linearGradient);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // A null shader means updateShader has not yet seen non-empty bounds, so there is nothing
        // to paint.
        if (this.paint.getShader() == null) {
            return;
        }
        a_2 shimmer = this.shimmer;
        if (shimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        // Travel distance grows with the tilt. For a 200x100 rect at 0 degrees translateWidth is
        // 200; at 45 degrees it is 100 * 1 + 200 = 300.
        float tan = (float) Math.tan(Math.toRadians(shimmer.i));
        float translateHeight = this.clipRect.width() * tan + (float) this.clipRect.height();
        float translateWidth = tan * this.clipRect.height() + (float) this.clipRect.width();
        ValueAnimator valueAnimator = this.animator;
        float dx = 0.0f;
        float animatedFraction = valueAnimator != null ? valueAnimator.getAnimatedFraction() : 0.0f;
        a_2 directionShimmer = this.shimmer;
        if (directionShimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        float dy;
        switch (directionShimmer.c) {
            // Runs from -translateWidth to +translateWidth. With width 200 and no tilt, fraction
            // 0.5 gives dx = -200 + 400 * 0.5 = 0.
            case LEFT_TO_RIGHT: {
                float fromX = -translateWidth;
                dx = fromX + (translateWidth - fromX) * animatedFraction;
                dy = 0.0f;
                break;
            }
            case RIGHT_TO_LEFT:
                // Mirror of LEFT_TO_RIGHT: fraction 0 gives dx = 200 and fraction 1 gives -200.
                dx = (-translateWidth - translateWidth) * animatedFraction + translateWidth;
                dy = 0.0f;
                break;
            // Vertical cases leave dx at its initial 0 and take dy from Interpolation.interpolate.
            case TOP_TO_BOTTOM: {
                float fromY = -translateHeight;
                dy = Interpolation.interpolate(translateHeight, fromY, animatedFraction, fromY);
                break;
            }
            case BOTTOM_TO_TOP:
                dy = Interpolation.interpolate(-translateHeight, translateHeight, animatedFraction, translateHeight);
                break;
            default:
                throw new b3.a_2();
        }
        // The rotation is set first and the offset is post-applied after it, so the shift moves
        // along the canvas axes, not the rotated ones.
        this.matrix.reset();
        Matrix matrix = this.matrix;
        a_2 rotationShimmer = this.shimmer;
        if (rotationShimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        matrix.setRotate(rotationShimmer.i, ((float) this.clipRect.width()) / 2.0f, ((float) this.clipRect.height()) / 2.0f);
        this.matrix.postTranslate(dx, dy);
        this.paint.getShader().setLocalMatrix(this.matrix);
        canvas.drawRect(this.clipRect, this.paint);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT and is returned when shimmer.j or shimmer.l is set;
        // otherwise -1, PixelFormat.OPAQUE.
        a_2 shimmer = this.shimmer;
        if (shimmer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        } else if (shimmer.j) {
            return -3;
        } else {
            if (shimmer.l) {
                return -3;
            }
            return -1;
        }
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "bounds");
        super.onBoundsChange(rect);
        int width = rect.width();
        int height = rect.height();
        this.clipRect.set(0, 0, width, height);
        updateShader();
        startAnimation();
    }

    /**
     * Alpha and color-filter requests are ignored; the paint is left unchanged.
     */
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
