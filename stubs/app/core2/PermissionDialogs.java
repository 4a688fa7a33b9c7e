// Stand-in for the sign-in SDK's permission helper (recovered name app.core2.PermissionDialogs): INSTANCE;
// cameraPermissions; requestPermissions(.., activity, permissions, rationale, settings text, granted, denied,
// .., mask) runs granted when all are granted already, else tells denied which are missing (the SDK's
// rationale and settings dialogs are not rebuilt); the instance forms requestPermissions(activity, permissions,
// rationale, granted, denied) and show(context, permissions, rationale, settings text, granted, denied) do the same
// (show also makes the system request where the context is an activity); CAMERA, STORAGE.
package app.core2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionDialogs {

    public static final PermissionDialogs INSTANCE = new PermissionDialogs();

    public static final String[] cameraPermissions = {"android.permission.CAMERA"};

    public static final String[] CAMERA = cameraPermissions;

    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionDialogs() {
    }

    public static void requestPermissions(PermissionDialogs self, Activity activity, String[] permissions, int rationaleText,
            int settingsText, Function0<?> granted, Function1<? super List<String>, ?> denied, Object unused, int defaultsMask) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            granted.invoke();
        } else if (denied != null) {
            denied.invoke(missing);
        }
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
}
