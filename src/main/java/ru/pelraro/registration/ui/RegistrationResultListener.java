package ru.pelraro.registration.ui;

import ru.pelraro.registration.RegFlowAnalytics;

/**
 * The screen that hosts the confirmation steps: told when the account is registered.
 */
public interface RegistrationResultListener {

    void onRegistrationSuccess(String authToken, AccountData accountData, String accountType,
            RegFlowAnalytics regFlowAnalytics);
}
