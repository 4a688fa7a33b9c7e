/*
 * Adapts a UserDataValidator to EditText fields: the field's text is validated, and on error the
 * subclass shows the message, resolved through the Context it supplies, before false is returned.
 */
package ru.pelraro.registration.validator;

import android.content.Context;
import android.widget.EditText;

import ru.pelraro.registration.ui.FieldValidityCheck;
import ru.pelraro.util.log.Log;

public abstract class EditTextValidator implements FieldValidityCheck {

    private final static Log log = Log.getLog(EditTextValidator.class);

    private UserDataValidator validator;

    public EditTextValidator(final UserDataValidator validator) {
        this.validator = validator;
    }

    @Override
    public boolean isFieldValid(final EditText field) {
        final UserDataValidator.ValidationResult result = validator.validate(field.getText().toString());
        boolean isValid = true;
        if (result.isError()) {
            isValid = false;
            // getContext is called only on this error path, so subclasses must supply a usable
            // Context whenever validation can fail.
            showError(result.getMessage(getContext()));
        }
        return isValid;
    }

    protected abstract void showError(String message);

    protected abstract Context getContext();

}
