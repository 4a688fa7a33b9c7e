package utils;

/**
 * The wall-clock time the interaction trackers stamp, in milliseconds.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
