/*
 * Registration screen that differs from its parent only by initialising ArticleFavorites right
 * after the parent's onCreate.
 */
package ru.pelraro.contentapps.engine.auth;

import android.os.Bundle;

import ru.pelraro.mailnews.arch.utils.ArticleFavorites;
import ru.pelraro.registration.RegistrationActivity;

public class MailRuRegistrationActivity extends RegistrationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArticleFavorites.init(this);
    }
}
