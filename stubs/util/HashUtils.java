// Stand-in for the sign-in SDK's text helper under a recovered name (util.HashUtils): hasText(text) =
// the text holds more than white space (Kotlin's isNullOrBlank, negated).
package util;

public final class HashUtils {

    private HashUtils() {
    }

    public static boolean hasText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }
}
