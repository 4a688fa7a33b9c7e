/*
 * Redraws one of two drawable classes on every animation frame. The constructor used records the
 * kind: type 0 for app.shimmer.ShimmerDrawable and 1 for ui.shimmer.ShimmerDrawable.
 * onAnimationUpdate casts the target back to that class and invalidates it.
 */
package app.shimmer;

import android.animation.ValueAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Chooses the cast in onAnimationUpdate; any value other than 0 is handled as
     * ui.shimmer.ShimmerDrawable.
     */
    public final int type;
    public final Object target;

    public ShimmerUpdateListener(ui.shimmer.ShimmerDrawable shimmerDrawable) {
        this.type = 1;
        this.target = shimmerDrawable;
    }

    public ShimmerUpdateListener(ShimmerDrawable ShimmerDrawable) {
        this.type = 0;
        this.target = ShimmerDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0: {
                ShimmerDrawable drawable = (ShimmerDrawable) this.target;
                Intrinsics.checkNotNullParameter(drawable, "this$0");
                Intrinsics.checkNotNullParameter(valueAnimator, "it");
                drawable.invalidateSelf();
                return;
            }
            default: {
                ui.shimmer.ShimmerDrawable drawable = (ui.shimmer.ShimmerDrawable) this.target;
                int i = ui.shimmer.ShimmerDrawable.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(drawable, "this$0");
                drawable.invalidateSelf();
            }
        }
    }
}
