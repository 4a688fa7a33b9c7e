package ru.pelraro.registration.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.List;

import app.registration.R;
import ru.pelraro.registration.validator.EmailValidator;
import ru.pelraro.registration.validator.NameValidator;
import ru.pelraro.registration.validator.SurnameValidator;
import ru.pelraro.widget.RegCheckEditText;

/**
 * The registration form's common part: name, surname and login fields with their validators, the
 * send button, progress and errors. The kind of form adds its own fields and starts the request.
 */
public abstract class BaseRegistrationFragment extends Fragment {

    private RegCheckEditText firstNameField;
    private RegCheckEditText lastNameField;
    private RegCheckEditText loginField;
    private View progressView;
    private View submitButton;

    private final FieldValidator.ValidationListener errorListener = new FieldValidator.ValidationListener() {
        @Override
        public void onValidationError(String errorMessage) {
            showError(errorMessage);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.registration_mailru_form, container, false);
        firstNameField = (RegCheckEditText) view.findViewById(R.id.username);
        firstNameField.setValueChecker(new FieldValidator<>(new NameValidator(getActivity()), errorListener));
        lastNameField = (RegCheckEditText) view.findViewById(R.id.surname);
        lastNameField.setValueChecker(new FieldValidator<>(new SurnameValidator(getActivity()), errorListener));
        loginField = (RegCheckEditText) view.findViewById(R.id.email);
        loginField.setValueChecker(new FieldValidator<>(new EmailValidator(getActivity()), errorListener));
        progressView = view.findViewById(R.id.reg_progress);
        submitButton = view.findViewById(R.id.reg_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    /**
     * A finished confirmation ends the registration screen with the registered account, for the
     * screen that asked for the registration; a refused one shows its "errors_list" on the form.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (data != null && data.getSerializableExtra("errors_list") != null) {
            for (ErrorValue error : (List<ErrorValue>) data.getSerializableExtra("errors_list")) {
                if ("password".equals(error.getMessage())) {
                    onPasswordError(error);
                } else {
                    showError(getString(error.getStatus().getErrorMessageRes()));
                }
            }
        }
    }

    /** Checks the form; a valid one starts the registration. */
    protected void submit() {
        resetErrors();
        if (validateForm()) {
            startRegistration();
        }
    }

    /** Every field is checked, so all their errors show at once. */
    protected boolean validateForm() {
        boolean isValid = true;
        for (RegCheckEditText field : new RegCheckEditText[]{firstNameField, lastNameField, loginField}) {
            if (!field.isValid()) {
                field.setError(true);
                isValid = false;
            }
        }
        return isValid;
    }

    protected abstract void startRegistration();

    protected abstract String getPassword();

    protected abstract AccountData.Sex getSex();

    protected abstract String getDomain();

    protected abstract Calendar getBirthDate();

    protected abstract void onPasswordError(ErrorValue errorValue);

    protected void resetErrors() {
        firstNameField.setError(false);
        lastNameField.setError(false);
        loginField.setError(false);
    }

    protected void onFormChanged() {
    }

    protected void onPasswordFocused() {
    }

    /** A suggested address was picked: its login part goes to the login field. */
    protected void onEmailSelected(String username) {
        loginField.setText(username.split("@")[0]);
    }

    protected void showError(String errorMessage) {
        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    protected void showEmailError(String errorMessage) {
        loginField.setError(true);
        showError(errorMessage);
    }

    /** The field's title followed by the text of the error's status. */
    protected String getErrorMessage(String title, ErrorValue errorValue) {
        return title + ": " + getString(errorValue.getStatus().getErrorMessageRes());
    }

    protected void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        submitButton.setEnabled(false);
    }

    protected void hideProgress() {
        progressView.setVisibility(View.GONE);
        submitButton.setEnabled(true);
    }

    /** The first name, which the password must not repeat. */
    protected String getUsername() {
        return firstNameField.getText().toString();
    }

    protected AccountData getAccountData() {
        return new AccountData(firstNameField.getText().toString(), lastNameField.getText().toString(),
                getBirthDate(), getSex(), loginField.getText().toString(), getDomain(), getPassword());
    }

    /** The form's account goes to the confirmation screen as its "account_data". */
    protected void putRegistrationData(Intent intent) {
        intent.putExtra("account_data", getAccountData());
    }
}
