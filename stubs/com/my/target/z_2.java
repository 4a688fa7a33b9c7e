// Stand-in for the ad SDK's view visibility helper (obfuscated name com.my.target.z_2; the same
// helper stands as ViewabilityTracker.getVisiblePercent, out of the build): the percent of the
// view's area shown on screen, 0 for a hidden, detached, mostly transparent or empty view.
package com.my.target;

import android.graphics.Rect;
import android.view.View;

public final class z_2 {
    public static double a(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null || view.getAlpha() < 0.5f) {
            return 0.0;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        Rect rect = new Rect();
        if (w <= 0 || h <= 0 || !view.getGlobalVisibleRect(rect)) {
            return 0.0;
        }
        return (double) rect.width() * rect.height() * 100.0 / ((double) w * h);
    }
}
