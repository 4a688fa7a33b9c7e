package app.core2;

/** The host a permission request runs from: ActivityHolder or FragmentHolder. */
public interface PermissionTarget {
}
