// Stand-in for the sign-in SDK's validation failure of an auth request (recovered name
// exceptions.AuthValidationException): message = the text the server gave.
package exceptions;

public class AuthValidationException extends Exception {
    public final String message;

    public AuthValidationException(String message) {
        super(message);
        this.message = message;
    }
}
