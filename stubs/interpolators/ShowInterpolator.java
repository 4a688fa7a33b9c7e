// Stand-in (recovered name interpolators.ShowInterpolator) for the snackbar's slide-in interpolator, the one the
// animator's obfuscated copy types as a1.c_2 (LinearOutSlowInInterpolator).
package interpolators;

public final class ShowInterpolator extends a1.c_2 {
}
