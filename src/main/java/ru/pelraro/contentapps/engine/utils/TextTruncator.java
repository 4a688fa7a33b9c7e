/*
 * Shortens text to at most maxLength characters, adds suffix when it cuts, and prefers to cut
 * between space-separated words.
 */
package ru.pelraro.contentapps.engine.utils;

public final class TextTruncator {
    public static String truncate(CharSequence text, int maxLength, String suffix) {
        String output = null;
        if (text == null) {
            return null;
        }

        // A suffix as long as maxLength or longer is dropped, so the whole budget goes to text;
        // for example, maxLength 3 with suffix ... adds nothing.
        final String preparedSuffix = suffix.length() >= maxLength ? "" : suffix;

        if (text.length() <= maxLength) {
            output = text.toString();
        } else {

            final String ssbString = text.toString();
            // Text with no inner space, or whose first word cannot fit with the suffix, is cut mid-word.
            // Other text is cut only at word boundaries.
            if (!ssbString.trim().contains(" ")
                    || ssbString.split(" ")[0].length() + preparedSuffix.length() > maxLength) {
                output = ssbString.substring(0, maxLength - preparedSuffix.length()) + preparedSuffix;
            } else {
                final String[] words = ssbString.split(" ");
                final StringBuilder ssb = new StringBuilder(words[0]);
                if (words.length > 1) {
                    for (int i = 1; i < words.length; i++) {
                        // Stops before the first word that, with its space and the suffix, would
                        // pass maxLength. Example: "one two three" with maxLength 10 and suffix
                        // ".." gives 3+1+3+2=9, so " two" is kept; then 7+1+5+2=15>10, so the
                        // result is "one two..".
                        if (ssb.length() + 1 + words[i].length() + preparedSuffix.length() > maxLength) {
                            ssb.append(preparedSuffix);
                            break;
                        }
                        ssb.append(" ").append(words[i]);
                    }
                }
                output = ssb.toString();
            }
        }
        return output;
    }
}
