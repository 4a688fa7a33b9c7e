// Stand-in for a piece of an outside SDK the shrinker merged into androidx.room.c_2's runnable (recovered name
// media.Outcome): the outcome of a sent batch; Result = its kind.
package media;

public final class Outcome {

    private Outcome() {
    }

    public enum Result {
        OK, TRANSIENT_ERROR, FATAL_ERROR
    }
}
