// Stand-in for the sign-in SDK's sign-up data (recovered name signup.SignUpModel): the first name and the
// token and secret a blocked account's page opens with.
package signup;

public class SignUpModel {

    public final String firstName;
    public final String accessToken;
    public final String secret;

    public SignUpModel(String firstName, String accessToken, String secret) {
        this.firstName = firstName;
        this.accessToken = accessToken;
        this.secret = secret;
    }
}
