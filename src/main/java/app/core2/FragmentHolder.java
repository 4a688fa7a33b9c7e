/*
 * Wraps a Fragment as a PermissionTarget so permission code can branch on host type.
 */
package app.core2;

import androidx.fragment.app.Fragment;

public final class FragmentHolder implements PermissionTarget {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
