// Stand-in for the superapp kit's debug launcher (recovered name debugtools.DebugLauncher): the
// maker's debug menu is not part of this build, so opening it shows nothing.
package debugtools;

import android.content.Context;

public class DebugLauncher {

    public void open(Context context) {
    }
}
