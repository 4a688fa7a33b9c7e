// Stand-in for a sign-in SDK error that ends one attempt of a form request (recovered name xm.AuthException): BaseFormRequest
// tries again after it, handing the confirmation handler finish(false).
package xm;

public class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }
}
