/*
 * Base for permission requesters. It holds the host object as target and leaves the request itself
 * to subclasses.
 */
package app.permission2;

public abstract class PermissionRequester<T> {

    public T target;

    public PermissionRequester(T target) {
        this.target = target;
    }

    public abstract void requestPermissions(int requestCode, String... permissions);
}
