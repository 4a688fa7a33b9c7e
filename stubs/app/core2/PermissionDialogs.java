// Stand-in for the superapp SDK's permission helper (recovered name app.core2.PermissionDialogs): asks for
// runtime permissions with a rationale text. Here permissions already held run onGranted at once; for the
// others the system request is made (the SDK's result fragment and rationale dialogs are not part of this
// app) and onDenied gets the list of those not held.
package app.core2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionDialogs {

    public static final PermissionDialogs INSTANCE = new PermissionDialogs();

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    public static final String[] cameraPermissions = CAMERA;

    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionDialogs() {
    }

    public void show(Context context, String[] permissions, int rationaleRes, int settingsRes, Function0<?> onGranted,
                     Function1<? super List<String>, ?> onDenied) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted.invoke();
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), 0);
        }
        if (onDenied != null) {
            onDenied.invoke(missing);
        }
    }

    public void requestPermissions(Activity activity, String[] permissions, int rationaleRes, Function0<?> onGranted,
                                   Function1<? super List<String>, ?> onDenied) {
        show(activity, permissions, rationaleRes, rationaleRes, onGranted, onDenied);
    }

    /** The form with default arguments: onDismiss (8th) is not used here. */
    public static void requestPermissions(PermissionDialogs helper, Activity activity, String[] permissions, int rationaleRes,
                                          int settingsRes, Function0<?> onGranted, Function1<? super List<String>, ?> onDenied,
                                          Function0<?> onDismiss, int mask) {
        helper.show(activity, permissions, rationaleRes, settingsRes, onGranted, onDenied);
    }
}
