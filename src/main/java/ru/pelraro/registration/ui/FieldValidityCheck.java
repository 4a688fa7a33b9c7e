package ru.pelraro.registration.ui;

import android.widget.EditText;

/**
 * Checks one field of the registration form, showing its error when it is not valid.
 */
public interface FieldValidityCheck {
    boolean isFieldValid(EditText field);
}
