// Stand-in (recovered name interpolators.HideInterpolator) for the snackbar's slide-out interpolator:
// androidx.interpolator.view.animation.FastOutLinearInInterpolator.
package interpolators;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public final class HideInterpolator extends FastOutLinearInInterpolator {
}
