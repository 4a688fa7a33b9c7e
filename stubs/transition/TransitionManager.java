// Recovered name of androidx.transition.TransitionManager (transition.TransitionManager): delegates.
package transition;

import android.view.ViewGroup;

import androidx.transition.Transition;

/**
 * Unlike androidx's TransitionManager, this class cannot be instantiated and offers only the
 * static beginDelayedTransition.
 */
public final class TransitionManager {

    private TransitionManager() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        androidx.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
