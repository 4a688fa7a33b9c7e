// Stand-in for the sign-in SDK's code verification screen (recovered name verification.VerificationScreen):
// onAttachedToFragment runs once its fragment is attached (nothing to set up here).
package verification;

public class VerificationScreen {
    public static void onAttachedToFragment(VerificationScreen screen) {
    }
}
