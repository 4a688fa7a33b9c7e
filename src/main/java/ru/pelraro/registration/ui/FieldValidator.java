/*
 * Wraps a UserDataValidator so that one call both validates a value and, on failure, passes the
 * message resolved in the given context to the listener.
 */
package ru.pelraro.registration.ui;

import android.content.Context;

import ru.pelraro.registration.validator.UserDataValidator;

/**
 * Runs a field's value through its validator; a failure's message goes to the listener.
 */
public class FieldValidator<T> {

    public interface ValidationListener {
        void onValidationError(String errorMessage);
    }

    private final UserDataValidator<T> validator;
    private final ValidationListener listener;

    public FieldValidator(UserDataValidator<T> validator, ValidationListener listener) {
        this.validator = validator;
        this.listener = listener;
    }

    /**
     * On success this returns true without calling the listener; the listener hears only failures.
     */
    public boolean check(Context context, T value) {
        UserDataValidator.ValidationResult result = validator.validate(value);
        if (result.isError()) {
            listener.onValidationError(result.getMessage(context));
            return false;
        }
        return true;
    }
}
