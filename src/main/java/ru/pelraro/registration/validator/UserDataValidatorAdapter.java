package ru.pelraro.registration.validator;

import android.content.Context;

import ru.pelraro.registration.ui.FieldValidator;

/**
 * A field checker over a UserDataValidator whose failure message goes to the subclass's showError,
 * read in the subclass's context.
 */
public abstract class UserDataValidatorAdapter extends FieldValidator<String> {

    private final UserDataValidator<String> validator;

    public UserDataValidatorAdapter(UserDataValidator<String> validator) {
        super(validator, null);
        this.validator = validator;
    }

    @Override
    public boolean check(Context context, String value) {
        UserDataValidator.ValidationResult result = validator.validate(value);
        if (result.isError()) {
            showError(result.getMessage(getContext()));
            return false;
        }
        return true;
    }

    protected abstract void showError(String error);

    protected abstract Context getContext();
}
