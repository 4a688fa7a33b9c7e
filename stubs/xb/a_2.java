// Stand-in for a shrinker-made StringBuilder outline (obfuscated name xb.a_2): appends the last
// field and the closing character of a toString, then builds the string.
package xb;

public final class a_2 {

    private a_2() {
    }

    public static String a(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
