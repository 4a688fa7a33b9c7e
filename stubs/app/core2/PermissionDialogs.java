// Stand-in for the sign-in SDK's permission helper (recovered name app.core2.PermissionDialogs): INSTANCE;
// cameraPermissions; requestPermissions(.., activity, permissions, rationale, settings text, granted, denied,
// .., mask) runs granted when all are granted already, else tells denied which are missing (the SDK's
// rationale and settings dialogs are not rebuilt).
package app.core2;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionDialogs {

    public static final PermissionDialogs INSTANCE = new PermissionDialogs();

    public static final String[] cameraPermissions = {"android.permission.CAMERA"};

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
}
