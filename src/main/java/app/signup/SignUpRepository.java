package app.signup;

/**
 * The sign-up store the SDK's auth bridge keeps a slot for (DefaultAuthBridge.signUpRepository);
 * no caller reads anything from it.
 */
public final class SignUpRepository {
}
