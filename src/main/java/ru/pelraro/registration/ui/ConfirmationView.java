package ru.pelraro.registration.ui;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The confirmation screen as its presenter and steps see it: which step to show, and how it ends
 * when the registration is refused.
 */
public interface ConfirmationView {

    void showCodeConfirmation();

    void showPhoneConfirmation();

    void onPhoneConfirmationRequested(String phone);

    void onConfirmationFailed(@Nullable List<ErrorValue> errors, AccountData accountData, String accountType);
}
