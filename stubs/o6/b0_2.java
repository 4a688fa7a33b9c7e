// Stand-in for ExoPlayer's Util (obfuscated name o6.b0_2): g(numerator, denominator) = ceilDivide. ExoPlayer is not served on Maven Central and nothing in the app starts a player, so this only carries what the merged dispatcher code touches.
package o6;

public final class b0_2 {

    private b0_2() {
    }

    public static int g(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
