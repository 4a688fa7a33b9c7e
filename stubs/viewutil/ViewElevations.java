// Stand-in for Material's com.google.android.material.internal.ViewUtils (obfuscated name viewutil.ViewElevations):
// getElevation = getParentAbsoluteElevation, the summed elevation of the view's parents; delegates to the real one.
package viewutil;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class ViewElevations {
    private ViewElevations() {
    }

    public static float getElevation(View view) {
        return ViewUtils.getParentAbsoluteElevation(view);
    }
}
