package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Intent;

import ru.pelraro.util.AuthRetryHandler;

/**
 * Asked by AuthStore.executeWithAuth when a request needs a signed-in user: opens the login screen
 * from the given activity for result 4 (the sharing screens share again on that result).
 */
final class LoginAuthenticator implements AuthRetryHandler {

    final Activity activity;

    LoginAuthenticator(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthRequired() {
        activity.startActivityForResult(new Intent(activity, LoginPage.class), 4);
    }
}
