package app.anim;

/**
 * Linear steps of the shimmer's sweep.
 */
public final class Interpolation {

    private Interpolation() {
    }

    /**
     * The point reached at fraction (0..1) of a sweep that starts at start and covers to - from:
     * (to - from) * fraction + start.
     */
    public static float interpolate(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }
}
