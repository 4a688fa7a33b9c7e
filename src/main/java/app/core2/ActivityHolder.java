/*
 * Wraps an Activity as a PermissionTarget so permission code can branch on host type.
 */
package app.core2;

import android.app.Activity;

public final class ActivityHolder implements PermissionTarget {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
