// Stand-in for the shrunken Kotlin helper name app.collect.c_2 (several classes under one name):
// q(double) = kotlin.math roundToInt.
package app.collect;

public final class c_2 {

    private c_2() {
    }

    public static int q(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
