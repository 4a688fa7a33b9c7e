/*
 * Passes the target up to PermissionRequester and adds no behaviour of its own.
 */
package app.permission2;

public abstract class TargetPermissionRequester<T> extends PermissionRequester<T> {

    public TargetPermissionRequester(T target) {
        super(target);
    }
}
