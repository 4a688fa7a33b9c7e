// Recovered name of androidx.transition.TransitionSet (transition.TransitionSet): the real class.
package transition;

public class TransitionSet extends androidx.transition.TransitionSet {
}
