package digits;

/**
 * The digits of a typed or pasted phone text, in order, everything else dropped (the phone field's
 * text watcher in app.auth.login.ResultDispatcher case 8).
 */
public final class DigitsExtractor {

    private DigitsExtractor() {
    }

    public static String extract(CharSequence text) {
        StringBuilder digits = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        return digits.toString();
    }
}
