// Stand-in for the mini-app SDK's permission helper object (recovered name
// app.launch.PermissionRequester; INSTANCE) and the outcome of a permission request (Status).
package app.launch;

public final class PermissionRequester {

    public static final PermissionRequester INSTANCE = new PermissionRequester();

    private PermissionRequester() {
    }

    /** The answer to a permission request. */
    public enum Status {
        GRANTED,
        DENIED
    }
}
