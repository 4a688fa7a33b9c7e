package app.superapp.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The fragment that hosts a web app; the members its callers (the web app handlers) use.
 */
public class WebAppFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /** The activity the fragment is attached to, or null when it is detached. */
    public final Activity m() {
        return getActivity();
    }

    /** Where a tap on the fragment's view goes (the web app's browser controller); null until one is set. */
    public Controller controller;

    public final Controller getController() {
        return this.controller;
    }

    public interface Controller {
        void handleClick();
    }

    /** Told when the web app leaves full screen, so the screen orientation goes back. */
    public interface OrientationCallback {
        void resetOrientation();
    }

    /** What a web app's view tells its fragment (ViewContract.createView). */
    public interface Callbacks {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
