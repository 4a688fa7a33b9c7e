// Stand-in for the sign-in API SDK's answer carrying an access token (recovered name id.LoginResponse): read from
// the API's JSON by Gson; getValue is the token.
package id;

public class LoginResponse {
    public String value;

    public String getValue() {
        return value;
    }
}
