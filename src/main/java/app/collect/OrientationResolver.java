package app.collect;

import android.app.Activity;
import android.content.res.Configuration;

import analytics2.Orientation;

/**
 * The screen orientation an activity shows now, as analytics report it.
 */
public final class OrientationResolver {

    private OrientationResolver() {
    }

    public static Orientation resolve(Activity activity) {
        int orientation = activity.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }
}
