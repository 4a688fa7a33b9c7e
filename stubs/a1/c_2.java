// Stand-in for androidx.interpolator.view.animation.LinearOutSlowInInterpolator (obfuscated name a1.c_2):
// the slide-in interpolator of the snackbar animator.
package a1;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class c_2 extends LinearOutSlowInInterpolator {
}
