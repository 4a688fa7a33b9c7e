package app.browser;

import app.launch.Permissions;
import app.leaderboard.PermissionsResponse;
import io.reactivex.functions.Function;

/**
 * Maps each permission state a mini app's PermissionManager learns to whether the permission is
 * held: its key is among the allowed names (the live twin of the one-off check in
 * ViewCallbackAdapter tag 18).
 */
public final class PermissionStateMapper implements Function<PermissionsResponse, Boolean> {
    public final Permissions.Permission permission;

    public PermissionStateMapper(Permissions.Permission permission) {
        this.permission = permission;
    }

    @Override
    public Boolean apply(PermissionsResponse response) {
        return response.names.contains(permission.getKey());
    }
}
