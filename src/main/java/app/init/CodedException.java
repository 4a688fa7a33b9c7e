/*
 * Runtime exception that carries an integer code together with its message.
 */
package app.init;

public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int i, String str) {
        super(str);
        this.code = i;
    }
}
