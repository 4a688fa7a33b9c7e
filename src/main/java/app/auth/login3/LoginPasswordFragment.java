/*
 * Builds the login and password form in code and wires it to LoginPasswordPresenter, which holds
 * the username and password. Typing in either field writes the text into the presenter and asks it
 * to refresh its credentials state. The presenter pushes values back through showDialog, which
 * rewrites a field only when its text differs. The starting login comes from the LOGIN argument
 * when the presenter is created, or later through setLogin, and the view is attached to the
 * presenter only after every listener is set in onViewCreated.
 */
package app.auth.login3;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.credentials.ContextService;
import app.auth.flow.AuthBaseFragment;
import auth.AuthScreen;
import kotlin.Unit;
import oauth.SavedAccount;
import rs.Function0;
import ui.input.EditorActionHandler;

import java.util.List;

/**
 * The login and password screen (LOGIN_PASS): login and password fields, the login button and a
 * secondary button (forgot password). Its presenter is LoginPasswordPresenter; the views are made
 * in code.
 */
public class LoginPasswordFragment extends AuthBaseFragment<LoginPasswordPresenter> implements LoginPasswordView {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The arguments AuthRouter opens the screen with. */
        public Bundle createArgs(boolean withCloseButton, String login) {
            // Sized for exactly two entries; createPresenter reads LOGIN back from these
            // arguments.
            Bundle bundle = new Bundle(2);
            bundle.putBoolean("WITH_CLOSE_BUTTON", withCloseButton);
            bundle.putString("LOGIN", login);
            return bundle;
        }
    }

    public NestedScrollView scrollView;
    public LinearLayout loginPasswordContainer;
    public EditText loginInput;
    public EditText passwordInput;
    public View loginButton;
    public View secondaryButton;

    @Override
    public LoginPasswordPresenter createPresenter(Bundle bundle) {
        LoginPasswordPresenter presenter = new LoginPasswordPresenter(new ContextService.SmartLockHandler());
        Bundle args = getArguments();
        String login = args != null ? args.getString("LOGIN") : null;
        // A missing or null LOGIN argument leaves the presenter's username at its own initial
        // value.
        if (login != null) {
            presenter.username = login;
        }
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view is made with the inflater's context. The container stacks the login field,
        // password field, login button and secondary button in that order, inside a scroll view so
        // the form can scroll.
        scrollView = new NestedScrollView(inflater.getContext());
        loginPasswordContainer = new LinearLayout(inflater.getContext());
        loginPasswordContainer.setOrientation(LinearLayout.VERTICAL);
        loginInput = new EditText(inflater.getContext());
        passwordInput = new EditText(inflater.getContext());
        // Masked text input with a Go action; the EditorActionHandler set in onViewCreated reacts
        // to that action.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setImeOptions(EditorInfo.IME_ACTION_GO);
        Button login = new Button(inflater.getContext());
        login.setText(android.R.string.ok);
        Button secondary = new Button(inflater.getContext());
        secondary.setText("?");
        loginButton = login;
        secondaryButton = secondary;
        loginPasswordContainer.addView(loginInput);
        loginPasswordContainer.addView(passwordInput);
        loginPasswordContainer.addView(login);
        loginPasswordContainer.addView(secondary);
        scrollView.addView(loginPasswordContainer);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginInput.addTextChangedListener(new InputWatcher(true));
        passwordInput.addTextChangedListener(new InputWatcher(false));
        passwordInput.setOnEditorActionListener(new EditorActionHandler(this));
        // The number given to ButtonClickHandler tells the buttons apart: 0 for the login button
        // and 1 for the secondary button.
        loginButton.setOnClickListener(new ButtonClickHandler(this, 0));
        secondaryButton.setOnClickListener(new ButtonClickHandler(this, 1));
        // Attaching last means the presenter drives fields and buttons that already have their
        // listeners.
        getPresenter().attachView(this);
    }

    /** Copies what the user types into the presenter and refreshes the button state. */
    private final class InputWatcher implements TextWatcher {
        private final boolean isLogin;

        InputWatcher(boolean isLogin) {
            this.isLogin = isLogin;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each watcher writes only its own field's value. refreshCredentialsState(false) then
            // lets the presenter re-evaluate with both current values.
            if (isLogin) {
                getPresenter().username = s.toString();
            } else {
                getPresenter().password = s.toString();
            }
            getPresenter().refreshCredentialsState(false);
        }
    }

    public final NestedScrollView getScrollView() {
        return scrollView;
    }

    /** The login AuthRouter brings to an open screen. */
    public void setLogin(String login) {
        // A null login is stored as empty. The field exists only after onCreateView, so a call
        // before that updates the presenter alone, and createPresenter's LOGIN argument still
        // seeds the username.
        getPresenter().username = login == null ? "" : login;
        if (loginInput != null) {
            loginInput.setText(getPresenter().username);
        }
    }

    @Override
    public AuthScreen getScreen() {
        return AuthScreen.HAVE_ACCOUNT_CREDENTIALS;
    }

    @Override
    public void askSmartLockPermission(Function0<Unit> onAccept, Function0<Unit> onCancel) {
        // Consent is granted without asking: onAccept runs at once and onCancel is never called.
        onAccept.invoke();
    }

    @Override
    public void setLoading2(boolean isLoading) {
        setLoading(isLoading);
    }

    @Override
    public void showNoCredentialsDialog() {
        Toast.makeText(requireContext(), android.R.string.dialog_alert_title, Toast.LENGTH_SHORT).show();
    }

    /**
     * This screen does not show saved accounts.
     */
    @Override
    public void showSavedAccounts(List<? extends SavedAccount> accounts) {
    }

    @Override
    public void showLoginForm() {
        loginPasswordContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialog(String username, String password) {
        // Comparing first avoids a setText on matching text. That setText would fire the
        // InputWatcher again, write the same value back to the presenter and refresh it once more.
        if (!loginInput.getText().toString().equals(username)) {
            loginInput.setText(username);
        }
        if (!passwordInput.getText().toString().equals(password)) {
            passwordInput.setText(password);
        }
    }

    @Override
    public void showProgress(boolean progress) {
        loginButton.setEnabled(progress);
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        // The secondary button is left out, so it stays clickable while the rest of the content is
        // disabled.
        loginInput.setEnabled(enabled);
        passwordInput.setEnabled(enabled);
        loginButton.setEnabled(enabled);
    }
}
