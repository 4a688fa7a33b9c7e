// Recovered name of androidx.transition.Fade (transition.FadeTransition): the real class.
package transition;

public class FadeTransition extends androidx.transition.Fade {
}
