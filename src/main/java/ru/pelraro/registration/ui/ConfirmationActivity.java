/*
 * Hosts the confirmation step of registration in a single fragment container and chooses its first
 * screen from the launching Intent. If the extra "confirmation_action" equals
 * "confirmation_code_action", the code screen opens. Otherwise a ConfirmationPresenter is started
 * with the AccountData from the "account_data" extra, and it drives the screen through the
 * ConfirmationView callbacks. A missing Intent also opens the code screen. Fragments come from
 * overridable factory methods and are swapped in after the keyboard is hidden. A failed
 * confirmation finishes the activity with RESULT_CANCELED and returns the errors and account data.
 */
package ru.pelraro.registration.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import auth.registration.resources.R;

public abstract class ConfirmationActivity extends BaseRegistrationConfirmActivity implements ConfirmationView {
    /**
     * Created only when the Intent asks for something other than code confirmation; otherwise it
     * stays null.
     */
    private ConfirmationPresenter presenter;
    /**
     * Despite its name, this picks the first screen from the Intent extras and is called once from
     * onCreate after the layout is set.
     */
    private void getLoginHelper() {
        if (getIntent() != null) {
            if (TextUtils.equals(getIntent().getStringExtra("confirmation_action"),
                    "confirmation_code_action")) {
                showCodeConfirmation();
            } else {
                // The account data arrives as a Serializable extra, which AccountData supports.
                presenter = new ConfirmationPresenter(getApplicationContext(), this, (AccountData) getIntent().getSerializableExtra("account_data"), null);
                presenter.start();
            }
        } else {
            showCodeConfirmation();
        }
    }

    // Hides the soft keyboard for the currently focused view
    private void destroyLifecycleDelegates() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showCodeConfirmation() {
        showFragment(notifyLifecycleAttach());
    }

    /**
     * The default ignores the phone number and returns the same fragment as showPhoneConfirmation;
     * subclasses can override it to use the number.
     */
    protected Fragment createFragment(String phone) {
        return clearPendingResponses();
    }

    @Override
    public void showPhoneConfirmation() {
        showFragment(clearPendingResponses());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.reg_switcher);
        setupToolbar();
        getLoginHelper();
    }

    /**
     * Factory for the phone confirmation screen, overridable so subclasses can supply their own
     * fragment.
     */
    protected Fragment clearPendingResponses() {
        return new PhoneConfirmationFragment();
    }

    /**
     * Factory for the code confirmation screen, used by showCodeConfirmation.
     */
    protected Fragment notifyLifecycleAttach() {
        return new CodeConfirmationFragment();
    }

    @Override
    public void onPhoneConfirmationRequested(String phone) {
        showFragment(createFragment(phone));
    }

    protected void showFragment(Fragment fragment) {
        // The keyboard is hidden first, because the focused input belongs to the fragment that is
        // about to be replaced.
        destroyLifecycleDelegates();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onConfirmationFailed(@Nullable List<ErrorValue> errors, AccountData accountData, String accountType) {
        Intent returnData = new Intent();
        // With no errors given, the caller gets one SERVERERROR with its localized message and no
        // "confirmation_action" extra. With errors given, accountType is returned under
        // "confirmation_action".
        if (errors == null) {
            errors = new ArrayList<>(Collections.singletonList(new ErrorValue(ErrorStatus.SERVERERROR, getString(ErrorStatus.SERVERERROR.getErrorMessageRes()))));
        } else {
            returnData.putExtra("confirmation_action", accountType);
        }
        // The list is copied into an ArrayList, which is Serializable, so it can travel in the
        // result Intent.
        returnData.putExtra("errors_list", new ArrayList<>(errors));
        returnData.putExtra("account_data", accountData);
        // RESULT_CANCELED still carries the data, so the caller reads "errors_list" and
        // "account_data" from it.
        setResult(RESULT_CANCELED, returnData);
        finish();
    }
}
