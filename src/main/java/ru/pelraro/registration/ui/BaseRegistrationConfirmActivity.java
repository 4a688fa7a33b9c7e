/*
 * Provides the shared ending of the registration confirmation screens. On a successful
 * registration it sets the registration flag, packs the token and account details into a Bundle
 * under AccountManager and app keys, and passes it to processAuthResult. processAuthResult first
 * shows a non-cancelable progress dialog. The dialog is created in onCreate, so showProgress works
 * only after that. hideProgress runs from onStop and closeAfterAuth so the dialog does not outlive
 * the screen.
 */
package ru.pelraro.registration.ui;

import android.accounts.AccountManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import auth.registration.resources.R;
import ru.pelraro.auth.BaseAuthActivity;
import ru.pelraro.registration.RegFlowAnalytics;
import ru.pelraro.registration.RegistrationPrefs;

public abstract class BaseRegistrationConfirmActivity extends BaseAuthActivity implements RegistrationResultListener, ProgressHost {

    private ru.pelraro.widget.TitledProgressDialog progressDialog;

    @Override
    public void onRegistrationSuccess(String authToken, AccountData accountData, String accountType,
                  RegFlowAnalytics regFlowAnalytics) {
        // The flag goes into the default shared preferences before the auth result is processed.
        RegistrationPrefs.saveRegistrationFlag(PreferenceManager.getDefaultSharedPreferences(this), true);
        Bundle data = new Bundle();
        data.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        // The account name is the full address from getEmail, that is login@domain.
        data.putString(AccountManager.KEY_ACCOUNT_NAME, accountData.getEmail());
        data.putString("password", accountData.getPassword());
        data.putString("mailru_accountType", accountType);
        data.putString("account_key_first_name", accountData.getFirstName());
        data.putString("account_key_last_name", accountData.getLastName());
        data.putString("sms_phone", accountData.getSmsPhone());
        processAuthResult(data);
    }

    @Override
    public void showProgress(String message) {
        // progressDialog is assigned in onCreate, so calling this earlier would dereference null.
        progressDialog.setIndeterminateProgress(true);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The checks let this run before onCreate or when nothing is shown, as happens from
        // onStop.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ru.pelraro.widget.TitledProgressDialog(this, getString(R.string.registration_title), "");
    }

    @Override
    protected void onStop() {
        // Dismissed before the superclass call so the dialog does not stay shown once the activity
        // is no longer visible.
        hideProgress();
        super.onStop();
    }

    @Override
    public void closeAfterAuth() {
        hideProgress();
        super.closeAfterAuth();
    }

    @Override
    protected void processAuthResult(Bundle data) {
        // The progress dialog is shown before the superclass handles the data, so it covers the
        // whole auth step.
        showProgress(getString(R.string.progress_auth));
        super.processAuthResult(data);
    }

}
