/*
 * A FragmentHost with no fragment: never visible, dismiss does nothing, getFragment returns null,
 * and the type is OLD_MOBS.
 */
package app.host2;

import androidx.fragment.app.Fragment;

import app.device.ServerHost;

public final class EmptyFragmentHost implements FragmentHost {
    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public ServerHost getType() {
        return ServerHost.OLD_MOBS;
    }
}
