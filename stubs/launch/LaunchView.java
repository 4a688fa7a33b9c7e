// Stand-in for the superapp kit's mini-app launch overlay (recovered name launch.LaunchView): the overlay view
// shown in a container and its state; HIDDEN is the hidden state's code.
package launch;

import android.view.View;

public class LaunchView {

    public static final int HIDDEN = 0;

    public View view;

    public Object overlayState;
}
