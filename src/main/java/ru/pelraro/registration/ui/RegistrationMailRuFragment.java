/*
 * Drives a mailbox registration form built on a base registration fragment, adding birth date,
 * gender, password and domain fields with their own validation and error marks. Submitting runs
 * validateForm (base checks plus gender and password), then startRegistration shows progress and
 * asynchronously checks whether the address is taken; if not, a confirmation activity is launched
 * with the form data. A cancelled confirmation may hand back a new confirmation action, kept for
 * the next launch. Most fields are assigned in onCreateView, so listeners and getters depend on it
 * having run first; currentDate is shared as the default birth date and the latest allowed one.
 */
package ru.pelraro.registration.ui;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.registration.R;
import ru.pelraro.mailbox.cmd.CommandExecutors;
import ru.pelraro.mailbox.cmd.ResultSchedulers;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.request.CheckEmailCmd;
import ru.pelraro.registration.request.GetAltEmailByNameCmd;
import ru.pelraro.registration.validator.GenderValidator;
import ru.pelraro.registration.validator.PasswordValidator;
import ru.pelraro.uikit.view.FontEditText;
import ru.pelraro.widget.DateEditor;
import ru.pelraro.widget.ErrorCapable;
import ru.pelraro.widget.RegCheckRadioGroup;

public class RegistrationMailRuFragment extends BaseRegistrationFragment implements FieldValidator.ValidationListener {

    /**
     * Request code that onActivityResult matches to recognise the confirmation screen's result.
     */
    private static final int RC_CONFIRMATION = 0xD3;

    /**
     * Replaced in onCreateView by a calendar one year before now, which then bounds the birth
     * date.
     */
    private GregorianCalendar currentDate = new GregorianCalendar();
    private DateEditor birthDate;
    private ErrorCapable passwordErrorLayout;
    private EditText passwordField;
    private RegCheckRadioGroup genderGroup;
    private ErrorCapable genderErrorLayout;
    private Spinner domainSpinner;
    /**
     * Extra passed to the confirmation screen; it starts as a fixed string in onCreateView and can
     * be replaced by a value returned in onActivityResult.
     */
    private String confirmationAction;
    private DomainAdapter domainAdapter;

    /**
     * Opens the picker preset to whatever date the editor currently holds.
     */
    private View.OnClickListener birthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Calendar date = birthDate.getDate();
            showDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
    };

    /**
     * Accepts a date only if it is strictly before currentDate; picking exactly currentDate's day
     * is rejected, since the new calendar is at midnight while currentDate keeps the time it was
     * created. On rejection the editor keeps its previous date.
     */
    ru.pelraro.uikit.dialog.DateSelectDialog.OnDateSelectedListener datePickerListener = new ru.pelraro.uikit.dialog.DateSelectDialog.OnDateSelectedListener() {
        @Override
        public void onDateSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            GregorianCalendar date = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            if (date.before(currentDate)) {
                birthDate.setDate(date);
            } else {
                Toast.makeText(getActivity(), R.string.date_incorrect, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Checked shows the password as plain text (null transformation), unchecked masks it; the
     * caret position is saved and restored around the swap so it stays where the user left it.
     */
    private CompoundButton.OnCheckedChangeListener passwordVisibilityListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            final View view = getView();
            FontEditText passwordView = (FontEditText) view.findViewById(R.id.password);
            int pos = passwordView.getSelectionStart();
            passwordView.setTransformationMethod(isChecked ? null : new PasswordTransformationMethod());
            passwordView.setSelection(pos);
            passwordView.refreshTypeface();
        }
    };

    /**
     * Acts only when the field gains focus, clearing any password error mark so the user starts
     * from a clean state.
     */
    private View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                onPasswordFocused();
                onFormChanged();
                passwordErrorLayout.setError(false);
            }
        }
    };

    /**
     * Any change of gender clears the gender error shown by a failed validateForm.
     */
    private RadioGroup.OnCheckedChangeListener genderCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            genderErrorLayout.setError(false);
            onFormChanged();
        }
    };

    /**
     * On Enter key-down, moves focus to the view named as next-focus-down; the request is posted
     * so it runs after the current key event is handled. Enter key-down is consumed even when no
     * target exists, while other keys and Enter key-up pass through.
     */
    View.OnKeyListener enterKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                int nextFocus = v.getNextFocusDownId();
                if (nextFocus != View.NO_ID) {
                    final View view = getView();
                    final View target = view.findViewById(nextFocus);
                    if (target != null) {
                        target.post(new Runnable() {
                            @Override
                            public void run() {
                                target.requestFocus();
                            }
                        });
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Hardware Enter (IME_NULL), Next and Done from the password field all submit the form instead
     * of moving focus.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                submit();
                return true;
            }

            return false;
        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onFormChanged();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Re-guesses gender from the username on every text change.
     */
    private TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            selectGenderFromName(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Runs the gender and password checks even when the base checks fail, so every invalid field
     * is marked in one pass; any failure makes the whole result false.
     */
    @Override
    protected boolean validateForm() {
        boolean isValid = super.validateForm();

        if (genderGroup.isValid()) {
            genderErrorLayout.setError(false);
        } else {
            genderErrorLayout.setError(true);
            isValid = false;
        }

        if (((ValueCheckable) passwordField).isValid()) {
            passwordErrorLayout.setError(false);
        } else {
            showPasswordError();
            isValid = false;
        }

        return isValid;
    }

    @Override
    protected void startRegistration() {
        // Progress is hidden again in checkEmail's completion callback.
        showProgress();
        checkEmail();
    }

    protected void showDatePicker(int year, int month, int day) {
        ru.pelraro.uikit.dialog.DateSelectDialog datePicker = new ru.pelraro.uikit.dialog.DateSelectDialog(getActivity(), datePickerListener, year, month, day);
        // The picker cannot go past currentDate; the dialog is passed as the listener for both its
        // own buttons.
        datePicker.getPicker().setMaxDate(currentDate.getTimeInMillis());
        datePicker.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok), datePicker);
        datePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel), datePicker);
        datePicker.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Set on every view creation, so a value stored by onActivityResult is replaced if the
        // view is rebuilt.
        confirmationAction = "confirmation_code_action";

        domainSpinner = (Spinner) view.findViewById(R.id.domains);
        // Spinner items come from the domain array; each selection is mirrored into the adapter so
        // it knows the chosen position.
        String[] domains = getResources().getStringArray(R.array.domain_values);
        domainAdapter = new DomainAdapter(getActivity(), android.R.layout.simple_spinner_item, android.R.id.text1, domains);
        domainAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        domainSpinner.setAdapter(domainAdapter);
        domainSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                domainAdapter.setSelectedPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Birth date and the show-password box are optional in the layout and null-checked; the
        // password, email, username and gender views are used without checks and must exist.
        birthDate = (DateEditor) view.findViewById(R.id.birth);
        // roll() moves the year back by one without touching other fields, so currentDate becomes
        // "one year ago today". It serves as the default birth date, the picker's max date and the
        // cutoff in onDateSelected. It is reset to the present first, so each onCreateView call
        // gives the same bound.
        currentDate = new GregorianCalendar();
        currentDate.roll(Calendar.YEAR, -1);
        if (birthDate != null) {
            birthDate.setOnClickListener(birthClickListener);
            birthDate.setDate(currentDate);
        }

        CheckBox showPassword = (CheckBox) view.findViewById(R.id.password_show);
        if (showPassword != null) {
            showPassword.setOnCheckedChangeListener(passwordVisibilityListener);
        }

        passwordErrorLayout = (ErrorCapable) view.findViewById(R.id.reg_password);
        passwordField = (EditText) view.findViewById(R.id.password);
        passwordField.setOnFocusChangeListener(passwordFocusListener);
        passwordField.addTextChangedListener(passwordWatcher);
        passwordField.setOnEditorActionListener(editorActionListener);
        PasswordValidator passwordValidator = new PasswordValidator(getActivity());
        // The username is read once here, so the validator sees the value present at view
        // creation.
        passwordValidator.setUsername(getUsername());
        ((ValueCheckable) passwordField).setValueChecker(new FieldValidator<>(passwordValidator, this));

        // Enter in the email field jumps to the next field rather than inserting anything.
        view.findViewById(R.id.email).setOnKeyListener(enterKeyListener);

        EditText usernameField = (EditText) view.findViewById(R.id.username);
        usernameField.addTextChangedListener(usernameWatcher);

        genderErrorLayout = (ErrorCapable) view.findViewById(R.id.gender_view);
        genderGroup = (RegCheckRadioGroup) view.findViewById(R.id.gender_radio_group);
        genderGroup.setValueChecker(new FieldValidator<>(new GenderValidator(), this));
        genderGroup.setOnCheckedChangeListener(genderCheckListener);
        // Both gender buttons get grey icon drawables as their check indicators.
        RadioButton fmb = (RadioButton) view.findViewById(R.id.gender_male);
        fmb.setButtonDrawable(getContext().getDrawable(R.drawable.ic_male_grey));
        fmb = (RadioButton) view.findViewById(R.id.gender_female);
        fmb.setButtonDrawable(getContext().getDrawable(R.drawable.ic_female_grey));
        return view;
    }

    protected void startConfirmation() {
        // The package restriction keeps the action intent inside this app; the authenticator
        // response from the hosting activity is forwarded so the confirmation screen can answer
        // the account request.
        Intent confirmationIntent = new Intent(getString(R.string.action_confirm_registration));
        confirmationIntent.setPackage(getActivity().getPackageName());
        confirmationIntent.putExtra("confirmation_action", confirmationAction);
        confirmationIntent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE,
                (Parcelable) getActivity().getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));
        putRegistrationData(confirmationIntent);
        startActivityForResult(confirmationIntent, RC_CONFIRMATION);
    }

    protected void checkEmail() {
        // The command runs on the default executor and its completion is delivered on the main
        // thread.
        CheckEmailCmd.CheckEmailParams params = new CheckEmailCmd.CheckEmailParams(getAccountData());
        final CheckEmailCmd command = new CheckEmailCmd<>(getActivity(), params);
        command.execute(CommandExecutors.getDefault()).observe(ResultSchedulers.mainThread(), new ru.pelraro.mailbox.cmd.CompletionObserver<CommandStatus<?>>() {
            @Override
            public void onDone() {
                // The fragment may have been detached while the command ran; then no UI work is
                // done and progress is left as is.
                if (isAdded()) {
                    hideProgress();
                    CommandStatus<?> status = (CommandStatus<?>) command.getResult();
                    // Registration stops only when the check succeeded and reports the address
                    // exists; any other status, including a failed request, goes on to
                    // confirmation.
                    if (status instanceof CommandStatus.OK && ((GetAltEmailByNameCmd.Result) status.getData()).isEmailExist()) {
                        showEmailError(getString(R.string.reg_err_email_already_exists));
                    } else {
                        startConfirmation();
                    }
                }
            }
        });
    }

    /**
     * Names shorter than two characters are ignored. The whole name must match an entry ignoring
     * case; the male list is checked first, so a name in both lists selects male, and no match
     * leaves the current choice untouched.
     */
    private void selectGenderFromName(String name) {
        if (name.length() >= 2) {
            String[] maleNames = getResources().getStringArray(R.array.male);
            String[] femaleNames = getResources().getStringArray(R.array.female);
            if (containsIgnoreCase(maleNames, name)) {
                ((RadioButton) genderGroup.findViewById(R.id.gender_male)).setChecked(true);
            } else if (containsIgnoreCase(femaleNames, name)) {
                ((RadioButton) genderGroup.findViewById(R.id.gender_female)).setChecked(true);
            }
        }
    }

    /**
     * Lowercases both sides with the default locale and scans the array linearly; an empty array
     * yields false.
     */
    private boolean containsIgnoreCase(String[] names, String name) {
        String ciName = name.toLowerCase();
        for (String n : names) {
            if (n.toLowerCase().equals(ciName)) return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_CONFIRMATION) {
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                confirmationAction = data.getStringExtra("confirmation_action");
            }
        }
    }

    @Override
    public void onValidationError(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    protected void resetErrors() {
        super.resetErrors();
        passwordErrorLayout.setError(false);
    }

    @Override
    protected String getPassword() {
        return passwordField.getText().toString();
    }

    @Override
    protected AccountData.Sex getSex() {
        // Anything other than the male button, including no selection at all, maps to WOMAN.
        return genderGroup.getCheckedRadioButtonId() == R.id.gender_male ? AccountData.Sex.MAN : AccountData.Sex.WOMAN;
    }

    @Override
    protected void onFormChanged() {
        super.onFormChanged();
    }

    @Override
    protected void onPasswordError(ErrorValue errorValue) {
        showError(getErrorMessage(passwordErrorLayout.getTitleText(), errorValue));
        showPasswordError();
    }

    /**
     * Compares whole entries including their leading "@"; the loop does not stop at a match, so
     * the last equal entry wins, and no match leaves the selection unchanged.
     */
    protected void selectDomain(String domain) {
        for (int i = 0; i < domainAdapter.getCount(); i++) {
            String domainItem = domainAdapter.getItem(i);
            if (domain.equals(domainItem)) {
                domainSpinner.setSelection(i);
            }
        }
    }

    @Override
    protected void onEmailSelected(String username) {
        super.onEmailSelected(username);
        String[] splitName = username.split("@");
        selectDomain("@" + splitName[1]);
        if (passwordField != null) {
            passwordField.requestFocus();
        }
    }

    @Override
    protected String getDomain() {
        // Entries start with "@", so dropping the first character turns "@example.com" into
        // "example.com".
        String domain = domainAdapter.getItem(domainSpinner.getSelectedItemPosition());
        return domain.substring(1, domain.length());
    }

    private void showPasswordError() {
        passwordErrorLayout.setError(true);
    }

    @Override
    protected Calendar getBirthDate() {
        return birthDate.getDate();
    }
}
