package app.auth.validation;

import app.auth.login.AuthView;

/**
 * Validates a phone for the screen it is bound to; a failed validation is shown on that screen's
 * view and the callback then gets no validation data.
 */
public class PhoneValidationDelegate {

    public final AuthView view;

    public PhoneValidationDelegate(AuthView view) {
        this.view = view;
    }

    /** Gets the validation data, or null when the validation failed. */
    public interface Callback {
        void onResult(PhoneValidationData data);
    }
}
