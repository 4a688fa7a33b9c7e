// Stand-in for a shrinker-made string outline (obfuscated name i1.g_2): a(capacity, text, number) = text
// followed by number.
package i1;

public final class g_2 {

    private g_2() {
    }

    public static String a(int capacity, String text, int number) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }
}
