/*
 * Android screen for entering a password, implementing PasswordView for DefaultPasswordPresenter.
 * onViewCreated binds the views and attaches click listeners and a text watcher that forward to
 * the presenter. It then registers a keyboard observer and finally attaches itself to the
 * presenter, which calls back into the show and set methods here. onDestroyView removes the
 * observer and the watcher registered there. The presenter decides the state, and this class
 * applies it to the widgets.
 */
package app.auth.password2;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.auth.flow.AuthPresenter;
import app.auth.flow.LandingFragment;

import app.phone.KeyboardObserverRegistry;
import app.phone.PaddingKeyboardObserver;
import app.phone.ViewUtils;

import app.ui4.ViewUtilsKt;

import com.vk.auth.ui.VkAuthPasswordView;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

import auth.AuthScreen;

import app.theme.ThemeUtils;

import regex.r_2;

public class FullscreenPasswordFragment extends LandingFragment implements PasswordView {

    public static final int DEFAULT_FLAGS = 0;
    public VkAuthPasswordView passwordContainer;
    public TextView errorView;


    public TextView forgetPassword;


    public EditText passwordView;

    /**
     * A single instance, so that onDestroyView removes exactly the listener added in
     * onViewCreated.
     */
    public final PasswordTextWatcher passwordTextWatcher = new PasswordTextWatcher();

    public View rootContainer;

    /**
     * Kept so onDestroyView can unregister it; null until onViewCreated runs.
     */
    public PaddingKeyboardObserver passwordFieldDecorator;
    public TextView subtitle;
    public View verifyByPhone;

    @Override
    public AuthPresenter createPresenter(Bundle bundle) {
        // requireArguments throws when the fragment has no arguments. If the
        // FULLSCREEN_PASSWORD_DATA entry is absent, the presenter gets null data and closes the
        // screen on attach.
        return new DefaultPasswordPresenter((FullscreenPasswordData) requireArguments().getParcelable("FULLSCREEN_PASSWORD_DATA"));
    }
    /**
     * Sends the field's text to the presenter after every edit, including edits made by
     * setPassword.
     */
    private final class PasswordTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            Intrinsics.checkNotNullParameter(editable, "s");
            ((PasswordPresenter)FullscreenPasswordFragment.this
                    .getPresenter())
                    .onPasswordChanged(editable.toString());
        }

        @Override
        public void beforeTextChanged(
                CharSequence s,
                int start, int count,
                int after
        ) {
            // Only checks its argument; the presenter reacts in afterTextChanged.
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
        }
    }

    @Override
    public void closeScreen() {
        // Closes the screen by acting as a back press on the host activity; with no activity,
        // nothing happens.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void setActionsEnabled(boolean enabled) {
        View button = getContinueButton();
        if (button != null) {
            // The flag is inverted: the presenter passes true for a blank password, which disables
            // the button.
            button.setEnabled(!enabled);
        }
    }

    @Override
    public AuthScreen getScreen() {
        return AuthScreen.AUTH_PASSWORD;
    }

    @Override
    public void hidePasswordError() {
        // Restores the normal field background and hides the error text.
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext_stated);
        ViewUtilsKt.setGone(errorView);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflation goes through the base class's inflateContentView with a null container.
        View view = inflateContentView(inflater, null, R.layout.vk_auth_fullscreen_password);
        return view;
    }

    @Override
    public void setPassword(String password) {
        // Setting the text fires passwordTextWatcher, so the presenter's password follows.
        passwordView.setText(password);
    }

    @Override
    public void showPasswordError() {
        // Sets the error background and makes the error text visible; hidePasswordError undoes
        // both.
        passwordContainer.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext_error);
        ViewUtilsKt.setVisible(errorView);
    }

    @Override
    public void onDestroyView() {
        // The observer is null if onViewCreated never registered it.
        if (passwordFieldDecorator != null) {
            KeyboardObserverRegistry.removeObserver(passwordFieldDecorator);
        }
        // Pairs with the addTextChangedListener call in onViewCreated.
        passwordView.removeTextChangedListener(passwordTextWatcher);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each view lookup is checked for null, so a layout missing any of these ids fails here.
        View rootContainer = view.findViewById(R.id.fullscreen_password_root_contrainer);
        Intrinsics.checkNotNullExpressionValue(rootContainer, "view.findViewById(R.id.f\u2026password_root_contrainer)");
        this.rootContainer = rootContainer;
        View sub_title = view.findViewById(R.id.sub_title);
        Intrinsics.checkNotNullExpressionValue(sub_title, "view.findViewById(R.id.sub_title)");
        this.subtitle = ((TextView)sub_title);
        View password_container = view.findViewById(R.id.password_container);
        Intrinsics.checkNotNullExpressionValue(password_container, "view.findViewById(R.id.password_container)");
        this.passwordContainer = (VkAuthPasswordView)password_container;
        View fullscreen_password_forget_password = view.findViewById(R.id.fullscreen_password_forget_password);
        Intrinsics.checkNotNullExpressionValue(fullscreen_password_forget_password, "view.findViewById(R.id.f\u2026password_forget_password)");
        this.forgetPassword = ((TextView)fullscreen_password_forget_password);
        // Action 0 maps to onForgotPassword.
        forgetPassword.setOnClickListener(new FullscreenPasswordClickListener(this, 0));
        View vk_password = view.findViewById(R.id.vk_password);
        Intrinsics.checkNotNullExpressionValue(vk_password, "view.findViewById(R.id.vk_password)");
        this.passwordView = (EditText)vk_password;
        // Registered before attachView, so a password restored by the presenter is reported back
        // to it.
        passwordView.addTextChangedListener(passwordTextWatcher);
        View error_message = view.findViewById(R.id.error_message);
        Intrinsics.checkNotNullExpressionValue(error_message, "view.findViewById(R.id.error_message)");
        this.errorView = ((TextView)error_message);
        View verify_by_phone = view.findViewById(R.id.verify_by_phone);
        Intrinsics.checkNotNullExpressionValue(verify_by_phone, "view.findViewById(R.id.verify_by_phone)");
        this.verifyByPhone = verify_by_phone;
        // Action 1 maps to onVerifyByPhone.
        verify_by_phone.setOnClickListener(new FullscreenPasswordClickListener(this, 1));
        View buttonsUpView = getContinueButton();
        if (buttonsUpView != null) {
            // Action 2 falls into the submit branch; when there is no continue button, submit gets
            // no click handler.
            buttonsUpView.setOnClickListener(new FullscreenPasswordClickListener(this, 2));
        }
        // Keyboard observer built on the root container; it is registered now and unregistered in
        // onDestroyView.
        PaddingKeyboardObserver fieldDecorator = new PaddingKeyboardObserver(rootContainer);
        KeyboardObserverRegistry.addObserver(fieldDecorator);
        this.passwordFieldDecorator = fieldDecorator;
        // The presenter is attached only after every field above is assigned, because its
        // callbacks use them.
        ViewUtils.focusViewWhenAttached(passwordView);
        ((PasswordPresenter)getPresenter()).attachView(this);
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        boolean buttonEnabled = false;
        View view = getContinueButton();
        if (view != null) {
            // The continue button is enabled only when content is enabled and the presenter
            // reports a non-blank password; verify-by-phone follows the flag alone.
            if (enabled && ((PasswordPresenter)getPresenter()).isSubmitEnabled()) {
                buttonEnabled = true;
            }
            view.setEnabled(buttonEnabled);
        }
        verifyByPhone.setEnabled(enabled);
    }

    @Override
    public void showSubtitle(String login, boolean loginIsPhone) {
        CharSequence spannableStringBuilder;
        Intrinsics.checkNotNullParameter(login, "publicLogin");
        // The suffix depends on whether the login is a phone or an e-mail, and is then formatted
        // into the subtitle together with the login.
        if (loginIsPhone) {
            spannableStringBuilder = getString(R.string.vk_auth_fullscreen_password_subtitle_suffix_phone);
        } else {
            spannableStringBuilder = getString(R.string.vk_auth_fullscreen_password_subtitle_suffix_email);
        }
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, "if (isLoginPhone){\n     \u2026e_suffix_email)\n        }");
        spannableStringBuilder = getString(R.string.vk_auth_fullscreen_password_subtitle, new Object[]{spannableStringBuilder, login});
        Intrinsics.checkNotNullExpressionValue(spannableStringBuilder, "getString(prefix, suffix, publicLogin)");
        // Highlights the login inside the subtitle
        int start = r_2.g0(spannableStringBuilder, login, 0, false, 6);
        // The end of the highlighted range is the start plus the login's length; for start 20 and
        // an 8-character login, the span covers 20 up to 28.
        int length = login.length() + start;
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(spannableStringBuilder);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Colors the range with the theme's primary text color; flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the edges is not colored.
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(ThemeUtils.resolveColor(context, R.attr.vk_text_primary)), start, length, 33);
        subtitle.setText(spannableStringBuilder2);
    }

    @Override
    public void showVerifyByPhone() {
        ViewUtilsKt.setVisible(verifyByPhone);
        // When phone verification is offered, the forgot-password link gets a different label.
        forgetPassword.setText(R.string.vk_auth_forgot_pass);
    }
}
