// Recovered name of androidx.core.content.ContextCompat's permission check (compat.PermissionUtils): delegates.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
