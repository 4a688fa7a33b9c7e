package app.permission2;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Requests runtime permissions for an activity. With the Object constructor, every request throws
 * instead.
 */
public class ActivityPermissionRequester extends PermissionRequester<Activity> {

    // 0 requests through the activity; any other mode is a host below API 23.
    public final int mode;

    public ActivityPermissionRequester(Activity target) {
        super(target);
        mode = 0;
    }

    /**
     * Accepts any host. The mode is set to 1, so requestPermissions always throws
     * IllegalStateException.
     */
    public ActivityPermissionRequester(Object target) {
        super(uncheckedTarget(target));
        mode = 1;
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        switch (mode) {
            case 0:
                // ActivityCompat takes the permissions before the request code.
                ActivityCompat.requestPermissions(target, permissions, requestCode);
                return;
            default:
                throw new IllegalStateException("Should never be requesting permissions on API < 23!");
        }
    }

    // The host need not be of the target type; the cast is unchecked on purpose.
    @SuppressWarnings("unchecked")
    private static <R> R uncheckedTarget(Object host) {
        return (R) host;
    }
}
