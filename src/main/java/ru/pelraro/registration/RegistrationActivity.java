/*
 * Shows the registration layout and then runs the base class's toolbar setup. A subclass can pick
 * another layout by overriding onToolbarHome.
 */
package ru.pelraro.registration;

import android.os.Bundle;

import resources.app.registration.Layouts;

import ru.pelraro.auth.BaseToolbarActivity;

public class RegistrationActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onToolbarHome());
        setupToolbar();
    }

    protected int onToolbarHome() {
        return Layouts.registration;
    }
}
