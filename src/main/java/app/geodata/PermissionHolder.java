package app.geodata;

/**
 * A mini app's request for the camera before its scanner screen opens (ActionTask case 11):
 * permissions is the id the camera permission request is queued under, fromSettings tells whether the
 * request came from the settings (screen 1000) or from the page (screen 1001).
 */
public final class PermissionHolder {
    public final long permissions;
    public final boolean fromSettings;

    public PermissionHolder(long permissions, boolean fromSettings) {
        this.permissions = permissions;
        this.fromSettings = fromSettings;
    }
}
