package app.auth.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.core.content.ContextCompat;

import app.auth.flow.AuthBaseFragment;
import app.auth.flow.BaseAuthPresenter;
import app.auth.login2.LoginPresenter;
import app.auth.login2.LoginView;
import app.credentials.ContextService;
import auth.AuthScreen;
import com.vk.auth.ui.VkAuthPhoneView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.pelraro.mailnews.R;

/**
 * The sign-in start screen (sign in with a phone): the phone field in the auth screens' shell. What is typed
 * goes to its presenter (LoginPresenter) as the login, with the country's code; continue sends it to be checked,
 * and the answer opens the password or the code screen. Its argument WITH_CLOSE_BUTTON tells whether it shows a
 * close button.
 */
public class LoginFragment extends AuthBaseFragment<BaseAuthPresenter<?>> implements LoginView {
    public VkAuthPhoneView phoneView;

    @Override
    public BaseAuthPresenter<?> createPresenter(Bundle bundle) {
        return new LoginPresenter(new ContextService.SmartLockHandler());
    }

    /** The screen's presenter (LoginPresenter: a raw BaseAuthPresenter of its view). */
    public final LoginPresenter presenter() {
        return (LoginPresenter) getPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateContentView(inflater, container, R.layout.vk_auth_login_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        phoneView = view.findViewById(R.id.phone);
        phoneView.f.setHint(R.string.vk_auth_phone_hint);
        phoneView.f.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneView.f.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A number typed with its own "+" keeps its code; else the field's country gives it.
                String digits = phoneView.getPhoneWithoutCode();
                String code = s.toString().trim().startsWith("+") ? "" : phoneView.country.phoneCode;
                presenter().setLogin(digits.isEmpty() ? "" : "+" + code + digits);
            }
        });
        getContinueButton().setOnClickListener(v -> presenter().submitLogin());
        presenter().attachView(this);
    }

    /** With WITH_CLOSE_BUTTON the toolbar shows a close icon (its tap leaves the screen). */
    @Override
    public Drawable getNavigationIconDrawable() {
        Bundle args = getArguments();
        return args != null && args.getBoolean("WITH_CLOSE_BUTTON")
                ? ContextCompat.getDrawable(requireContext(), R.drawable.vk_icon_cancel_24) : null;
    }

    @Override
    public AuthScreen getScreen() {
        return AuthScreen.START_WITH_PHONE;
    }

    /** The start screen lists no saved accounts: the phone is typed. */
    @Override
    public void setUsers(List<?> users) {
    }

    /** Continue takes a typed phone only. */
    @Override
    public void refreshView() {
        getContinueButton().setEnabled(!presenter().login.isEmpty());
    }

    @Override
    public void showEmptyLoginError() {
        phoneView.errorState = true;
        phoneView.updateBackground(phoneView.f.hasFocus());
        showToast(getString(R.string.vk_auth_sign_up_incorrect_phone));
    }

    /** No saved credentials: the phone field is the way in. */
    @Override
    public void showNoCredentials() {
        phoneView.f.requestFocus();
    }

    @Override
    public void setLogin(String login) {
        phoneView.f.setText(login);
    }

    @Override
    public void showSmartLockDialog(Function0<Unit> onAgree, Function0<Unit> onCancel) {
        onAgree.invoke();
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        phoneView.f.setEnabled(enabled);
        getContinueButton().setEnabled(enabled);
    }
}
