package app.ads;

import android.view.View;

/**
 * Helpers for the ad views.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Names an ad view for accessibility and for finding it in a view tree.
     */
    public static void setViewName(View view, String name) {
        view.setContentDescription(name);
    }
}
