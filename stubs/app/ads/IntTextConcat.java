// Shrinker-made outline helper under a recovered name (app.ads.IntTextConcat): the StringBuilder chain
// text + int + text + value + text that data classes start their toString with.
package app.ads;

public final class IntTextConcat {

    private IntTextConcat() {
    }

    public static StringBuilder start(String prefix, int value, String middle, Object second, String next) {
        return new StringBuilder(prefix).append(value).append(middle).append(second).append(next);
    }

    public static StringBuilder concat(String prefix, int value, String middle, Object second, String next) {
        return start(prefix, value, middle, second, next);
    }
}
