/*
 * Binds the generic permission checks and requests of PermissionRequester to Android's fine
 * location permission.
 */
package app.permission;

import android.content.Context;

public final class FineLocationPermission extends PermissionRequester {
    public final String permissionName = "android.permission.ACCESS_FINE_LOCATION";

    public FineLocationPermission(Context context) {
        super(context);
    }

    @Override
    public String getPermissionName() {
        return this.permissionName;
    }
}
