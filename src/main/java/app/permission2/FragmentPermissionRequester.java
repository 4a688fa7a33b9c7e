/*
 * Requests runtime permissions for either an activity or a fragment. The constructor that is used
 * fixes the mode. requestPermissions then routes through ActivityCompat for an activity, or
 * through the fragment's own requestPermissions for a fragment.
 */
package app.permission2;

import androidx.fragment.app.Fragment;

import appcompat.Activity2;

import androidx.core.app.ActivityCompat;

public class FragmentPermissionRequester extends TargetPermissionRequester<Activity2> {

    // 0 requests through the activity, 1 through the fragment.
    public final int mode;

    public FragmentPermissionRequester(Fragment fragment) {
        // The fragment is stored in the Activity2-typed target field without a type check. Only
        // the mode 1 path reads it back, and that path casts it to Fragment.
        super(uncheckedTarget(fragment));
        mode = 1;
    }

    public FragmentPermissionRequester(Activity2 activity) {
        super(activity);
        mode = 0;
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        switch (mode) {
            case 0:
                ActivityCompat.requestPermissions(target, permissions, requestCode);
                return;
            default:
                // Only the fragment constructor sets mode 1, so target holds a Fragment here. The
                // cast goes through Object so the compiler accepts it from the Activity2 type.
                Fragment fragment = (Fragment) (Object) target;
                fragment.requestPermissions(permissions, requestCode);
                return;
        }
    }

    // The fragment is kept in the target field; the cast is unchecked on purpose.
    @SuppressWarnings("unchecked")
    private static <R> R uncheckedTarget(Object host) {
        return (R) host;
    }
}
