/*
 * Checked exception built from a single text message and no cause.
 */
package errors;

public final class TextException extends Exception {
    public TextException(String str) {
        super(str);
    }
}
