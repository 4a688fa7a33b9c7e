package app.core2;

/** A runtime-permission request: the code the answer comes back under and the permissions asked. */
public final class PermissionRequest {
    public final int requestCode;
    public final String[] permissions;

    public PermissionRequest(int requestCode, String[] permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
    }
}
