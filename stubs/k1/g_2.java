// Stand-in for a shrinker-made StringBuilder outline (obfuscated name k1.g_2): appends the last
// field and the closing character of a toString, then builds the string.
package k1;

public final class g_2 {

    private g_2() {
    }

    public static String a(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
