// Stand-in for the API SDK's error for a refused access token (recovered name auth.AccessTokenException); type names
// why (e.g. "access_token_expired").
package auth;

public class AccessTokenException extends Exception {
    public final String type;

    public AccessTokenException(String type) {
        super(type);
        this.type = type;
    }
}
