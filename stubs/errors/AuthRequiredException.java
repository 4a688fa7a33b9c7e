// Stand-in for the sign-in SDK's "sign-in needed" auth error (recovered name errors.AuthRequiredException): the
// reason the server gave and the credentials router the sign-in screens go on with.
package errors;

import auth4.AuthCredentials;

public class AuthRequiredException extends Exception {
    public final String reason;
    public final AuthCredentials router;

    public AuthRequiredException(String reason, AuthCredentials router) {
        super(reason);
        this.reason = reason;
        this.router = router;
    }
}
