// Stand-in for the superapp kit's runtime-permission helper (recovered name app.core2.PermissionDialogs): the
// kit asks for permissions through its own headless fragment and rationale dialogs, which can't be had here.
// This one answers from what the app already holds: all granted runs onGranted, else onDenied gets the
// permissions still missing; it shows no dialog and asks nothing.
package app.core2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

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

    /** The same as requestPermissions; the settings text is shown by the kit only. */
    public boolean show(Context context, String[] permissions, int rationaleRes, int settingsRes,
            Function0<?> onGranted, Function1<?, ?> onDenied) {
        return requestPermissions(context, permissions, rationaleRes, onGranted, onDenied);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean requestPermissions(Context context, String[] permissions, int rationaleRes,
            Function0<?> onGranted, Function1<?, ?> onDenied) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (onGranted != null) {
                onGranted.invoke();
            }
            return true;
        }
        if (onDenied != null) {
            ((Function1) onDenied).invoke(missing);
        }
        return false;
    }

    /** The kit's call form with defaults: bit 64 of mask leaves the theme argument at its default. */
    public static boolean requestPermissions(PermissionDialogs helper, Context context, String[] permissions,
            int rationaleRes, int settingsRes, Function0<?> onGranted, Function1<?, ?> onDenied, Integer theme, int mask) {
        return helper.show(context, permissions, rationaleRes, settingsRes, onGranted, onDenied);
    }
}
