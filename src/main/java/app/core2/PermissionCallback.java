/*
 * Lets a host activity or fragment receive permissions reported by PermissionClickListener.
 */
package app.core2;

public interface PermissionCallback {
    void onPermissionsResult(int requestCode, String[] permissions);
}
