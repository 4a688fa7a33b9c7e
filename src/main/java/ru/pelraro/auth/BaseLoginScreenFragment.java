/*
 * Builds a login form: a login input with device-account and domain suggestions, a password input
 * with a show toggle, a sign-in button and a restore-password link. onCreate reads the fragment
 * arguments into the prefilled login, the mail service resources and the existing-account flag,
 * and onCreateView then wires the views, listeners and account suggestions. The sign-in button,
 * the keyboard action and some focus and suggestion events reach submitLogin. submitLogin checks
 * the credentials and the network, then startAuthFlow resolves a login type from the address and
 * calls startAuth. Messages to the fragment go on to the subclass's listener from
 * getAuthMessageId.
 */
package ru.pelraro.auth;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.Set;
import java.util.TreeSet;

import ru.pelraro.auth.Authenticator.Type;
import ru.pelraro.auth.Authenticator.ValidAccountTypes;
import ru.pelraro.util.log.Log;
import ru.pelraro.utils.NetworkUtils;
import ru.pelraro.utils.PasswordGenerator;
import ru.pelraro.widget.DomainSuggestionsAdapter;

public abstract class BaseLoginScreenFragment extends BaseFragment {

    private static final Log log = Log.getLog(BaseLoginScreenFragment.class);

    /**
     * The login field switches between two adapters: accountAdapter with device accounts, and
     * suggestionAdapter with domains once an '@' is typed.
     */
    protected AutoCompleteTextView loginInput;
    private AccountAdapter accountAdapter;
    private DomainSuggestionsAdapter suggestionAdapter;
    protected EditText passwordInput;
    protected View restorePasswordButton;

    protected TextView errorView;
    /**
     * Login passed in the "add_account_login" argument; it is put into the field when the view is
     * built.
     */
    protected String addAccountLogin;
    /**
     * Set by submitLogin and checkCredentials and read by startAuth. startAuthFlow nulls the
     * password for types other than DEFAULT.
     */
    protected String login;
    protected String password;
    protected View rootView;
    /**
     * The login that was in the field when onPrepareUi last ran; isPreviousLoginFailed in
     * RestorePasswordButtonClickListener reports whether it is non-empty.
     */
    private String previousLogin;

    private boolean isExistingAccount;

    private EmailServiceResources.MailServiceResources serviceResources;
    /**
     * True between onStop and onStart. The login focus listener does nothing while it is set, so
     * losing focus while the screen is hidden neither completes a domain nor submits.
     */
    private boolean stopped;

    protected abstract Message.Listener getAuthMessageId();

    protected abstract String getAccountType();

    @LayoutRes
    protected abstract int getLayoutId();

    private String[] getAvailableAccounts() {
        Set<String> accounts = new TreeSet<String>();
        if (getServiceResources().equals(EmailServiceResources.MailServiceResources.OTHER) || getServiceResources().equals(EmailServiceResources.MailServiceResources.MAILRU_DEFAULT)) {
            for (Account account : Authenticator.getAccountManager(getActivity().getApplicationContext()).getAccounts()) {
                if (isValidEmail(account.name) &&
                        !isAccountExists(getActivity(), account.name, getAccountType())
                        ) {
                    accounts.add(account.name);
                }
            }
        } else {
            for (Account account : Authenticator.getAccountManager(getActivity().getApplicationContext()).getAccounts()) {
                if (account.name.toLowerCase().endsWith(getServiceResources().getDomain().toLowerCase()) && isValidEmail(account.name) &&
                        !isAccountExists(getActivity(), account.name, getAccountType())
                        ) {
                    accounts.add(account.name);
                }
            }
        }
        return accounts.toArray(new String[accounts.size()]);
    }

    /**
     * Only when a login was passed in: the field is filled and focus moves to the password, the
     * only field left to enter.
     */
    private void focusLoginIfPrefilled() {
        if (!TextUtils.isEmpty(addAccountLogin)) {
            fillLoginFromArgument();
            passwordInput.requestFocus();
        }
    }

    /**
     * Replaces any filters the layout set with a single length cap taken from the
     * password_max_length resource.
     */
    private void applyPasswordLengthFilter() {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(getResources().getInteger(R.integer.password_max_length));
        passwordInput.setFilters(filters);
    }

    /**
     * Called once while the view is built to set the restore button's first state.
     */
    private void refreshRestoreButton() {
        setRestoreButtonVisible(false);
    }

    /**
     * Removes the listener first, then adds it back only while the password field is visible. The
     * keyboard action listener drops itself before submitting, so this re-arms it after a failed
     * attempt.
     */
    private void updatePasswordEditorAction() {
        if (passwordInput != null) {
            passwordInput.setOnEditorActionListener(null);
        }
        if (passwordInput != null && passwordInput.getVisibility() == View.VISIBLE) {
            passwordInput.setOnEditorActionListener(editorActionListener);
        }
    }

    /**
     * When checked, the password shows as plain text (no transformation); when unchecked, it is
     * masked. The cursor position is read before the change and set back after it, so the cursor
     * stays where it was.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            final int selectionStart = passwordInput.getSelectionStart();
            passwordInput.setTransformationMethod(isChecked ? null : new PasswordTransformationMethod());
            passwordInput.setSelection(selectionStart);
        }
    };

    /**
     * Picking a device account moves focus to the password field, because focusLogin requests
     * focus on the password input.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            focusLogin();
        }
    };

    /**
     * IME_NULL covers the Enter key as well as Done and Next. The listener removes itself before
     * submitting so a repeated action on the same view does not submit again, and
     * updatePasswordEditorAction restores it when the attempt fails.
     */
    protected TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                v.setOnEditorActionListener(null);
                submitLogin();
                return true;
            }
            return false;
        }
    };

    /** A login is valid when it is an e-mail address. */
    public static boolean isValidLogin(String login) {
        return isValidEmail(login);
    }

    /**
     * Null and empty strings are invalid before the platform's e-mail pattern is applied, and the
     * whole string must match that pattern.
     */
    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * Remembers the login present now and sets the title for its mail service.
     */
    @Override
    public void onPrepareUi() {
        previousLogin = getEnteredLogin();
        setTitle(getResources().getString(getTitleResId()));
    }

    protected void fillLoginFromArgument() {
        if (!TextUtils.isEmpty(addAccountLogin)) {
            loginInput.setText(addAccountLogin.trim());
        }
    }

    protected EmailServiceResources.MailServiceResources getServiceResources() {
        return serviceResources;
    }

    /**
     * Title of the service inferred from the typed address; showWrongCredentials reuses it as the
     * error toast text.
     */
    protected int getTitleResId() {
        return EmailServiceResources.MailServiceResources.fromEmailAddress(getEnteredLogin()).getTitleResource();
    }


    protected String getPreviousLogin() {
        return previousLogin;
    }

    protected String getEnteredLogin() {
        return loginInput.getText().toString().toLowerCase().trim();
    }

    protected boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    /**
     * Stores the normalized login and the raw password in the fields startAuth sends, then
     * validates them with the Authenticator.
     */
    protected boolean checkCredentials() {
        login = getEnteredLogin();
        password = passwordInput.getText().toString();
        return Authenticator.isValidCredentials(login, password);
    }

    /**
     * Valid credentials with a network connection go on to proceedWithLogin after the keyboard is
     * hidden. Otherwise a toast explains the failure and the keyboard action is re-armed so the
     * user can retry.
     */
    public void submitLogin() {
        login = getEnteredLogin();
        password = passwordInput.getEditableText().toString();
        if (checkCredentials()) {
            if (isNetworkAvailable()) {
                BaseToolbarActivity.hideKeyboard(getActivity());
                proceedWithLogin();
            } else {
                showToastMessage(getString(R.string.mapp_restore_inet), true);
                updatePasswordEditorAction();
            }
        } else {
            showWrongCredentials();
            updatePasswordEditorAction();
        }

    }

    protected void focusPassword() {
        passwordInput.requestFocus();
        showKeyboard(passwordInput);
    }

    /**
     * Focuses the password field, not the login field, and returns whether focus moved.
     */
    protected boolean focusLogin() {
        return passwordInput.requestFocus();
    }

    protected void showWrongCredentials() {
        showToastMessage(getString(getTitleResId()), true);
    }

    /**
     * The SMS type under the MY_COM account type is refused with a message and the fragment is
     * popped. OAuth types are mapped to DEFAULT; any other type besides DEFAULT then clears the
     * password field and value, so the request carries a login only.
     */
    protected void startAuthFlow() {
        final Type type = resolveAuthType(getEnteredLogin(), isExistingAccount);
        if (type == Type.SMS && getAccountType().equals(ValidAccountTypes.MY_COM.getValue())) {
            showErrorMessage(getString(R.string.go_to_my_com_auth));
            getFragmentManager().popBackStack();
            return;
        }
        Type confirmedType = isOAuthType(type) ? Type.DEFAULT : type;
        if (confirmedType != Type.DEFAULT) {
            passwordInput.setText("");
            password = null;
        }
        startAuth(confirmedType);
    }

    /**
     * Requires the arguments to be set; a missing "is_login_existing_account" counts as false.
     * onCreateView needs serviceResources for the account list, the listeners and the restore
     * button, which is why onCreate calls this method.
     */
    protected void readArguments() {
        addAccountLogin = getArguments().getString("add_account_login");
        log.d("LoginExtra: " + addAccountLogin);
        serviceResources = EmailServiceResources.MailServiceResources.fromLoginAndAccountType(getArguments().getString("EMAIL_SERVICE_TYPE"), getAccountType());
        isExistingAccount = getArguments().getBoolean("is_login_existing_account", false);
    }

    /**
     * Returns at once if suggestions are already shown, so typing more '@' signs keeps a single
     * adapter. The local part is the text before the first '@': "ann@" gives "ann", while a lone
     * "@" splits into no tokens and leaves it empty.
     */
    protected void setupSuggestions() {
        if (loginInput.getAdapter() == suggestionAdapter) {
            return;
        }
        String localPart = "";
        String serviceName = loginInput.getEditableText().toString();
        String[] tokens = serviceName.split("@");
        if (tokens.length > 0) {
            localPart = tokens[0];
        }

        suggestionAdapter = new DomainSuggestionsAdapter(getActivity().getApplicationContext(), localPart, getServiceResources());
        loginInput.setAdapter(suggestionAdapter);

        SuggestionClickListener listener = new SuggestionClickListener();
        loginInput.setOnItemClickListener(listener);
    }

    protected void bindLoginView() {
        focusView(rootView.findViewById(R.id.login));
    }

    /**
     * Needs passwordInput already looked up, because its start icon is set here; onCreateView
     * finds it before calling this. The sync login field is optional in the layout.
     */
    private void bindViews(View root) {
        loginInput = (AutoCompleteTextView) root.findViewById(R.id.login);
        loginInput.setDropDownHorizontalOffset(getResources().getDimensionPixelOffset(R.dimen.login_suggestions_dropdown_offset));
        loginInput.setDropDownWidth(getResources().getDimensionPixelOffset(R.dimen.drop_down_item_width));

        loginInput.requestFocus();
        setStartIcon(loginInput,R.drawable.ic_login_name);
        setStartIcon(passwordInput,R.drawable.ic_login_password);
        EditText syncLogin = (EditText) root.findViewById(R.id.active_sync_login);
        if (syncLogin != null) {
            setStartIcon(syncLogin,R.drawable.ic_login_name);
        }
    }

    /**
     * The text watcher for domain suggestions is added only when the service offers them; this
     * needs readArguments to have set the service resources.
     */
    private void setupListeners(View root) {
        if (getServiceResources().hasDomainSuggestions()) {
            loginInput.addTextChangedListener(new EmailTextWatcher());
        }
        loginInput.setOnFocusChangeListener(new LoginFocusListener());
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
        restorePasswordButton.setOnClickListener(new RestorePasswordButtonClickListener());
        View loginButton = root.findViewById(R.id.sign_in);
        loginButton.setOnClickListener(new SignInClickListener());
    }

    /**
     * Opens the restore URL in a browser as a new task. If no app can handle it, the error is
     * logged and a message is shown instead of letting the exception escape.
     */
    public void openRestorePasswordPage() {
        BaseToolbarActivity.hideKeyboard(getActivity());
        final Intent restorePageIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.restore_password_url))
        );
        try {
            startActivity(restorePageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            log.e("error", e);
            showErrorMessage(getString(R.string.no_browser_to_open_link));
        }
    }

    /**
     * The password is a generated value rather than user input. The bundle uses the keys
     * AuthMessageListener reads and goes to the message receiver with START_CODE_AUTH.
     */
    protected void startAuthCodeFlow(String login) {
        final Bundle b = new Bundle();
        b.putString("authAccount", login);
        b.putString("password", PasswordGenerator.generate(15));
        b.putString("mailru_accountType", Type.DEFAULT.toString());
        getMessageReceiver().handleMessage(new Message(Message.Id.START_CODE_AUTH, b));
    }

    /**
     * The button is VISIBLE only when the service domain equals the MAILRU domain and the argument
     * is false; a true argument or any other domain hides it.
     */
    protected void setRestoreButtonVisible(boolean visible) {
        String domainName = getServiceResources().getDomain();
        boolean mailHosted = EmailServiceResources.MailServiceResources.MAILRU.getDomain().equals(domainName);
        restorePasswordButton.setVisibility(mailHosted && !visible ? View.VISIBLE : View.GONE);
    }

    protected void proceedWithLogin() {
        errorView.setVisibility(View.GONE);
        startAuthFlow();
    }

    /**
     * Shows the message in the inline error view, empties the password and re-arms the keyboard
     * action so the next attempt can be submitted.
     */
    @Override
    protected void showError(String message) {
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        passwordInput.setText("");
        updatePasswordEditorAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize runs before readArguments, and both run before onCreateView, which needs the
        // service resources.
        initialize();
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Order matters here: the password and restore views are found before bindViews and
        // setupListeners use them, and errorView is set before any submit can reach showError.
        rootView = inflater.inflate(getLayoutId(), container, false);
        passwordInput = (EditText) rootView.findViewById(R.id.password);
        restorePasswordButton = rootView.findViewById(R.id.restore_password);
        bindViews(rootView);
        setupListeners(rootView);
        updatePasswordEditorAction();

        String[] allAccounts = getAvailableAccounts();
        accountAdapter = new AccountAdapter(getActivity(), allAccounts);
        loginInput.setAdapter(accountAdapter);
        loginInput.setOnItemClickListener(itemClickListener);
        errorView = (TextView) rootView.findViewById(R.id.error_login);
        CheckBox showPasswordCheckbox = (CheckBox) rootView.findViewById(R.id.password_show);
        setupPasswordToggle(showPasswordCheckbox);
        applyPasswordLengthFilter();
        refreshRestoreButton();
        focusLoginIfPrefilled();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindLoginView();
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The base class handles the message first, then the subclass listener gets it.
        message.dispatch(getAuthMessageId());
    }

    /**
     * Keeps the top, end and bottom drawables and replaces only the start one, index 0 in
     * getCompoundDrawables order.
     */
    private void setStartIcon(EditText input,int iconId) {
        final Drawable nameIcon = getContext().getDrawable(iconId);
        final Drawable[] compoundDrawables = input.getCompoundDrawables();
        input.setCompoundDrawablesWithIntrinsicBounds(
                nameIcon,
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
        );
    }
    /**
     * Any inline error is hidden first. Errors stay on screen with LENGTH_LONG and plain messages
     * with LENGTH_SHORT; showErrorMessage passes false, so its toasts are short.
     */
    protected void showToastMessage(String toastMessage, boolean isError) {
        hideError();
        Toast.makeText(getActivity(), toastMessage, isError ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    protected void showErrorMessage(String toastMessage) {
        showToastMessage(toastMessage, false);
    }

    protected void showKeyboard(View view) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * An empty login gives "" without calling Authenticator.getDomain.
     */
    @Keep
    protected String getDomain() {
        return TextUtils.isEmpty(getEnteredLogin()) ? "" : Authenticator.getDomain(getEnteredLogin());
    }

    /**
     * Matches whole names of accounts of the given type, ignoring case; login must be non-null.
     */
    public static boolean isAccountExists(Context context, String login, String accountType) {
        Account[] accounts = Authenticator.getAccountManager(context).getAccountsByType(accountType);
        for (Account account : accounts) {
            if (account.name.toLowerCase().equals(login.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    protected void startAuth(Type authType) {
        startAuth(login, password, authType);
    }

    /**
     * Ignored unless the suggestion adapter is the current one. An item ending with the
     * other_domain string only reopens the keyboard for typing. Otherwise the address goes into
     * the field; an OAUTH address with valid credentials submits at once, and any other address
     * moves focus to the password.
     */
    private void onSuggestionSelected(int position) {
        if (loginInput.getAdapter() != suggestionAdapter) {
            return;
        }
        String item = suggestionAdapter.getSuggestion(position);
        if (item.endsWith(getString(R.string.other_domain))) {
            showKeyboard(loginInput);
            return;
        }
        loginInput.setText(item);
        final String login = getEnteredLogin();
        if (checkCredentials() && resolveAuthType(login, isExistingAccount) == Type.OAUTH) {
            submitLogin();
        } else {
            focusPassword();
        }
    }

    /**
     * Replaces everything from the '@' onward with the given domain, or appends the domain when
     * there is no '@': "ann" and "ann@old" both become "ann" followed by the domain string as
     * given.
     */
    void appendDomain(String activeSyncDomain) {
        String login = getEnteredLogin();
        int atIndex = login.indexOf('@');
        if (atIndex < 0) {
            login += activeSyncDomain;
        } else {
            login = login.substring(0, atIndex) + activeSyncDomain;
        }
        loginInput.setText(login);
    }

    /**
     * A null checkbox is allowed for layouts without the toggle. The selector shows the "on" icon
     * while checked, which is when the password is visible.
     */
    protected void setupPasswordToggle(@Nullable CheckBox passwordVisibleCheckbox) {
        if (passwordVisibleCheckbox != null) {
            passwordVisibleCheckbox.setOnCheckedChangeListener(checkedListener);
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[]{android.R.attr.state_checked},
                    getContext().getDrawable(R.drawable.ic_login_hide_password_on_normal));
            selector.addState(new int[]{-android.R.attr.state_checked},
                    getContext().getDrawable(R.drawable.ic_login_hide_password_off_normal));
            passwordVisibleCheckbox.setButtonDrawable(selector);
        }
    }

    /**
     * Only the Outlook, Yahoo and Yandex OAuth types count; Type.OAUTH itself is not among them.
     */
    protected boolean isOAuthType(Type authType) {
        return authType == Type.OUTLOOK_OAUTH ||
                authType == Type.YAHOO_OAUTH ||
                authType == Type.YANDEX_OAUTH;
    }

    /**
     * The isExistingAccount flag is not read here; the type comes from the login alone.
     */
    protected Type resolveAuthType(String login, boolean isExistingAccount) {
        return Authenticator.detectType(login, null);
    }

    /**
     * Ellipsizes in the middle so both ends of a long address stay visible.
     */
    private static class AccountAdapter extends ArrayAdapter<String> {
        public AccountAdapter(Context context, String[] objects) {
            super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final TextView view = (TextView) super.getView(position, convertView, parent);
            view.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            return view;
        }
    }

    /**
     * Typing an '@' that makes the text longer switches to domain suggestions. Once the text has
     * no '@', the device-account adapter and its click listener come back.
     */
    private class EmailTextWatcher implements TextWatcher {

        private String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            setPreviousText(s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String currentText = s.toString();
            // The length check keeps a deletion that ends at '@', such as "ann@x" to "ann@", from
            // reopening suggestions.
            if (currentText.endsWith("@") && getPreviousText().length() < currentText.length()) {
                setupSuggestions();
            } else if (!currentText.contains("@")) {
                loginInput.setAdapter(accountAdapter);
                loginInput.setOnItemClickListener(itemClickListener);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        private void setPreviousText(String previousText) {
            this.previousText = previousText;
        }

        private String getPreviousText() {
            return previousText;
        }
    }

    private class SuggestionClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onSuggestionSelected(position);
        }
    }

    /**
     * When focus is lost while the fragment is neither removing nor stopped, a login without '@'
     * gets the service domain appended. A login with '@', valid credentials and type OAUTH is
     * submitted directly.
     */
    private class LoginFocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && !isRemoving() && !stopped) {
                String login = getEnteredLogin();
                if (login.indexOf('@') == -1 && login.length() > 0) {
                    appendDomain(getServiceResources().getDomain());
                } else if (!TextUtils.isEmpty(login)) {
                    if (login.contains("@")) {
                        if (checkCredentials() && resolveAuthType(login, isExistingAccount) == Type.OAUTH) {
                            submitLogin();
                        }
                    }
                }
            }
        }
    }

    private class RestorePasswordButtonClickListener implements View.OnClickListener {

        /**
         * True when onPrepareUi found a login in the field.
         */
        @Keep
        boolean isPreviousLoginFailed() {
            return !TextUtils.isEmpty(getPreviousLogin());
        }

        @Override
        public void onClick(final View v) {
            openRestorePasswordPage();
        }
    }

    private class SignInClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            submitLogin();
        }
    }
}
