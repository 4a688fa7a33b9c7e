package main;

/**
 * Where a list scrolls to when it is shown: a Position in it.
 */
public abstract class ScrollTarget {

    /** The row the list scrolls to. */
    public static final class Position extends ScrollTarget {
        public final int position;

        public Position(int position) {
            this.position = position;
        }
    }
}
