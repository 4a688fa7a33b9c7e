/*
 * Confirmation screen that initialises ArticleFavorites after the parent's setup and supplies an
 * auth delegate whose start stores the incoming bundle, returns it as RESULT_OK and closes the
 * screen.
 */
package ru.pelraro.contentapps.engine.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import ru.pelraro.mailnews.arch.utils.ArticleFavorites;
import ru.pelraro.registration.ui.AuthDelegate;
import ru.pelraro.registration.ui.ConfirmationActivity;

public class MailRuConfirmationActivity extends ConfirmationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the parent's setup is already done.
        ArticleFavorites.init(this);
    }

    @NonNull
    @Override
    protected AuthDelegate onToolbarHome() {
        // Only start does any work: prepare and attach are empty, createArguments gives null, and
        // the parcel writes nothing.
        return new AuthDelegate<ConfirmationActivity>() {
            @Override
            public void prepare(Bundle args) {

            }

            @Override
            public void attach(String fragmentTag, ConfirmationActivity activity) {

            }

            @Override
            public void start(ConfirmationActivity activity, Bundle data) {
                // The bundle is saved first, then the same data is copied into the result intent
                // before closeAfterAuth.
                AuthBundles.saveBundle(activity, data);
                activity.setResult(Activity.RESULT_OK, new Intent().putExtras(data));
                activity.closeAfterAuth();
            }

            @Override
            public Bundle createArguments() {
                return null;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

            }
        };
    }
}
