package ru.pelraro.registration.ui;

import android.os.Bundle;

import ru.pelraro.auth.BaseAuthActivity;

/**
 * Told about the registrations a sign-in screen starts: the result of a finished registration
 * (login, password and the registration's data) and a registration asked for a login.
 */
public interface RegistrationHandler {

    void onRegistrationResult(BaseAuthActivity baseAuthActivity, String login, String password, Bundle bundle);

    void onRegistrationRequested(String login, BaseAuthActivity baseAuthActivity);
}
