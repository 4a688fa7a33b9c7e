/*
 * Contract exposing visibility, dismissal, a Fragment and a ServerHost type.
 */
package app.host2;

import androidx.fragment.app.Fragment;

import app.device.ServerHost;

public interface FragmentHost {
	boolean isVisible();

	void dismiss();

	Fragment getFragment();

	ServerHost getType();
}
