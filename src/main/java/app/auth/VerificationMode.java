package app.auth;

/**
 * How a phone is verified in the auth flows; the component builder starts from DEFAULT
 * (VerificationMode.Companion.DEFAULT).
 */
public enum VerificationMode {
    DEFAULT;

    public static final class Companion {
        public static final VerificationMode DEFAULT = VerificationMode.DEFAULT;

        private Companion() {
        }
    }
}
