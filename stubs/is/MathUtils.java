// Stand-in for kotlin.ranges.RangesKt (recovered name is.MathUtils; coerceIn).
package is;

public final class MathUtils {

    private MathUtils() {
    }

    public static double coerceIn(double value, double minimum, double maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
