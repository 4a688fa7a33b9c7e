/*
 * Checks and requests one runtime permission, which a subclass names through getPermissionName.
 * Callers first register a launcher with registerForActivity or registerForFragment, which route
 * the system's answer to a PermissionCallback holding the granted, denied and rationale callbacks.
 * requestPermission then either runs onAlreadyGranted at once or launches that launcher.
 */
package app.permission;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.ads.PermissionCallback;

import kotlin.Unit;

public abstract class PermissionRequester {
    public static final Companion Companion = new Companion(null);
    public final Context context;

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public abstract String getPermissionName();

    /** The geolocation updater's name for hasPermission: updates start only when it is granted. */
    public final boolean isAvailable() {
        return hasPermission();
    }

    public final boolean hasPermission() {
        // Zero is PackageManager.PERMISSION_GRANTED; any other result counts as not granted.
        return androidx.core.content.ContextCompat.checkSelfPermission(this.context, getPermissionName()) == 0;
    }

    public final void requestPermission(ActivityResultLauncher<String> requestPermissionLauncher, rs.a_2<Unit> onAlreadyGranted) {
        if (hasPermission()) {
            onAlreadyGranted.invoke();
        } else {
            // The answer does not come back here; it reaches the callbacks given when this
            // launcher was registered.
            requestPermissionLauncher.launch(getPermissionName(), null);
        }
    }

    // Default-argument bridge: the rationale callback is always passed as null.
    public static ActivityResultLauncher registerForFragment$default(PermissionRequester requester, Fragment fragment, rs.a_2 onRationale, rs.a_2 onDenied, rs.a_2 onGranted, int mask, Object marker) {
        // Bit 4 of mask marks onDenied as omitted and replaces it with null; onGranted is always
        // forwarded and marker is ignored.
        return requester.registerForFragment(fragment, null, (mask & 4) != 0 ? null : onDenied, onGranted);
    }

    // Default-argument bridge: the rationale callback is always passed as null.
    public static ActivityResultLauncher registerForActivity$default(PermissionRequester requester, f.g_2 activity, rs.a_2 onRationale, rs.a_2 onDenied, rs.a_2 onGranted, int mask, Object marker) {
        return requester.registerForActivity(activity, null, (mask & 4) != 0 ? null : onDenied, onGranted);
    }

    /**
     * As with any Activity Result API registration, this must be called before the activity
     * reaches STARTED.
     */
    public final ActivityResultLauncher<String> registerForActivity(f.g_2 activity, rs.a_2<Unit> onRationale, rs.a_2<Unit> onDenied, rs.a_2<Unit> onGranted) {
        ActivityResultLauncher<String> registerForActivityResult = activity.registerForActivityResult(new d.c_2(), new PermissionCallback(onGranted, this, activity, onDenied, onRationale));
        return registerForActivityResult;
    }

    /**
     * Works like registerForActivity but ties the launcher to the fragment's lifecycle and hands
     * the fragment to the callback.
     */
    public final ActivityResultLauncher<String> registerForFragment(Fragment fragment, rs.a_2<Unit> onRationale, rs.a_2<Unit> onDenied, rs.a_2<Unit> onGranted) {
        ActivityResultLauncher<String> registerForActivityResult = fragment.registerForActivityResult(new d.c_2(), new PermissionCallback(onGranted, this, fragment, onDenied, onRationale));
        return registerForActivityResult;
    }
}
