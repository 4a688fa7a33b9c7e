/*
 * Converts dp to pixels and reports screen size and orientation. Every dp helper funnels into
 * dpToPx(float), which rounds, or dpToPxF, which does not, and both multiply by the density from
 * the system display metrics. width and height come from those same metrics, while getScreenSize
 * asks the window manager for the default display's real size, so the two can differ.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen density and size helpers: dp values to pixels with the system display metrics, so no
 * context is needed.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * These are the system resources, not an activity's, so a context's own configuration
     * overrides are not seen here.
     */
    public static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /** The display density (pixels per dp). */
    public static float a() {
        return getDisplayMetrics().density;
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    /** Rounds to the nearest pixel. */
    public static int dpToPx(float dp) {
        // At density 2.75, 10 dp is 27.5 and rounds to 28 pixels.
        return Math.round(dp * a());
    }

    /**
     * Unrounded: 1 dp at density 2.75 gives 2.75.
     */
    public static float dpToPxF(float dp) {
        return dp * a();
    }

    public static float dpFloat(float dp) {
        return dpToPxF(dp);
    }

    public static int dpMargin(int dp) {
        return dpToPx(dp);
    }

    public static int dpValue(int dp) {
        return dpToPx(dp);
    }

    public static int dpOffset(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(int dp) {
        return dpToPx(dp);
    }

    public static float toPx(float dp) {
        return dpToPxF(dp);
    }

    /** A fraction 0..1 as an alpha 0..255. */
    public static int fractionToAlpha(float fraction) {
        // 0.5 gives 127.5, rounded to 128.
        return Math.round(fraction * 255);
    }

    public static int width() {
        return getDisplayMetrics().widthPixels;
    }

    public static int height() {
        return getDisplayMetrics().heightPixels;
    }

    public static int screenWidth() {
        return width();
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The real size of the default display in pixels. */
    public static Point getScreenSize(Context context) {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealSize fills the point passed in rather than returning a new one.
        windowManager.getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        // The flag keeps the screen awake only while this window is shown; clearing it hands
        // control back to the system timeout.
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
