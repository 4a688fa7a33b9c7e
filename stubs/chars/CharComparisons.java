package chars;

// Stands for Kotlin's kotlin.text.CharsKt char comparison (obfuscated name); delegates to the real stdlib.
public final class CharComparisons {
    private CharComparisons() {
    }

    /** kotlin.text.CharsKt.equals(char, char, ignoreCase). */
    public static boolean charEquals(char a, char b, boolean ignoreCase) {
        return kotlin.text.CharsKt.equals(a, b, ignoreCase);
    }
}
