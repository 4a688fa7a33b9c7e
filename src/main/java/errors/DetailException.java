/*
 * Checked exception carrying only a detail message, with no cause attached.
 */
package errors;

public final class DetailException extends Exception {
    public DetailException(String msg) {
        super(msg);
    }
}
