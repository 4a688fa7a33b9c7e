// Stand-in for androidx.core.graphics.ColorUtils under a recovered name (color.ColorMath):
// luminance = calculateLuminance.
package color;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {

    private ColorMath() {
    }

    public static double luminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }
}
