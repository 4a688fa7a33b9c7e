/*
 * Holds the permissions to request and the callbacks that receive lists of permission names once
 * they are granted or denied.
 */
package app.core2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Configuration for requesting permissions.
 */
public final class PermissionRequestConfig {
    public final String[] requiredPermissions;
    public final String[] allPermissions;
    public final Function1<List<String>, Unit> onGranted;
    public final Function1<List<String>, Unit> onDenied;

    public PermissionRequestConfig(String[] requiredPermissions, String[] allPermissions, Function1<? super List<String>, Unit> onGranted, Function1<? super List<String>, Unit> onDenied, int flags) {
        this.requiredPermissions = requiredPermissions;
        this.allPermissions = allPermissions;
        // The casts narrow callbacks typed on a supertype of List<String>. They hold at runtime
        // because such a function accepts any List<String>.
        this.onGranted = (Function1<List<String>, Unit>) (Function1) onGranted;
        this.onDenied = (Function1<List<String>, Unit>) (Function1) onDenied;
    }
}
