// Recovered name of androidx.transition.ChangeBounds (transition.BoundsTransition): the real class.
package transition;

public class BoundsTransition extends androidx.transition.ChangeBounds {
}
