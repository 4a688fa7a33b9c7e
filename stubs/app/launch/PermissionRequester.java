// Stand-in for the mini-app SDK's permission helper object (recovered name
// app.launch.PermissionRequester; INSTANCE); the code reads no member of it.
package app.launch;

public final class PermissionRequester {

    public static final PermissionRequester INSTANCE = new PermissionRequester();

    private PermissionRequester() {
    }
}
