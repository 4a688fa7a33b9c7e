// Stand-in for a shrinker-made StringBuilder outline (obfuscated name f0.b_2): appends the last
// field and the closing character of a toString, then builds the string.
package f0;

public final class b_2 {

    private b_2() {
    }

    public static String a(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
