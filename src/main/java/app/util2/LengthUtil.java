/*
 * Returns a string's length plus an offset; a null string counts as four characters.
 */
package app.util2;

public final class LengthUtil {
    public static int lengthWithOffset(String value, int offset) {
        return String.valueOf(value).length() + offset;
    }
}
