package app.util;

import java.util.Comparator;

/**
 * Comparators of strings shared by the app's helpers. DEFAULT is the natural order of String
 * (lexicographic by char value, case-sensitive).
 */
public final class StringComparators {

    public static final Comparator<String> DEFAULT = Comparator.naturalOrder();

    private StringComparators() {
    }
}
