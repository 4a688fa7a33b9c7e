/*
 * Gives the email service chooser screen hooks that do nothing: the registration handler ignores
 * both of its callbacks, no login suggest settings are supplied, and neither image hook puts
 * anything into the ImageView.
 */
package ru.pelraro.contentapps.engine.auth;

import android.os.Bundle;
import android.widget.ImageView;

import ru.pelraro.auth.BaseAuthActivity;
import ru.pelraro.auth.EmailServiceChooserActivity;
import ru.pelraro.auth.LoginSuggestFragment;
import ru.pelraro.registration.ui.RegistrationHandler;

public class MailRuServiceChooserActivity extends EmailServiceChooserActivity {
    @Override
    protected RegistrationHandler createRegistrationCallback() {
        // A new anonymous handler is built on each call; both callbacks return at once, so a
        // registration result or request reaches no code here.
        return new RegistrationHandler() {
            @Override // ru.pelraro.registration.ui.RegistrationHandler
            public void onRegistrationResult(BaseAuthActivity baseAuthActivity, String login, String password, Bundle bundle) {
            }

            @Override // ru.pelraro.registration.ui.RegistrationHandler
            public void onRegistrationRequested(String login, BaseAuthActivity baseAuthActivity) {
            }
        };
    }

    @Override
    public LoginSuggestFragment.LoginSuggestSettings getLoginSuggestSettings() {
        // Returning null supplies no settings object at all, not a default one.
        return null;
    }

    @Override
    public void applyImage(ImageView imageView, String url, int index) {
    }

    @Override
    public void applyDefaultImage(ImageView imageView, int index) {
    }
}
