// Stand-in for the sign-in SDK's network failure of an auth request (recovered name
// exceptions.AuthNetworkException): reason = the failure underneath.
package exceptions;

public class AuthNetworkException extends Exception {
    public final Throwable reason;

    public AuthNetworkException(Throwable reason) {
        super(reason);
        this.reason = reason;
    }
}
