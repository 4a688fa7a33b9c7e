/*
 * Supplies the POST_NOTIFICATIONS runtime permission name to the PermissionRequester base through
 * getPermissionName; the constructor only forwards the context.
 */
package app.notifications;

import android.content.Context;

import app.permission.PermissionRequester;

public final class NotificationPermission extends PermissionRequester {
    public final String permission = "android.permission.POST_NOTIFICATIONS";

    public NotificationPermission(Context context) {
        super(context);
    }

    @Override
    public String getPermissionName() {
        return this.permission;
    }
}
