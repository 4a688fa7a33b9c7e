// Stand-in (recovered name interpolators.ShowInterpolator) for the snackbar's slide-in interpolator, the one the
// animator's obfuscated copy types as LinearOutSlowInInterpolator.
package interpolators;

public final class ShowInterpolator extends androidx.interpolator.view.animation.LinearOutSlowInInterpolator {
}
