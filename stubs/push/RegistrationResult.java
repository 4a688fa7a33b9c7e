// Stand-in for the push SDK's registration outcome (recovered name push.RegistrationResult):
// error(kind, text) = a failed registration.
package push;

public final class RegistrationResult {

    public final RegistrationError error;
    public final String message;

    private RegistrationResult(RegistrationError error, String message) {
        this.error = error;
        this.message = message;
    }

    public static RegistrationResult error(RegistrationError error, String message) {
        return new RegistrationResult(error, message);
    }
}
