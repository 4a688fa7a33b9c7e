// Stand-in for the sign-in SDK's sign-up event (what an AuthCallback's onSignUpEvent hears); nothing makes one here.
package signup;

public class SignUpEvent {
}
