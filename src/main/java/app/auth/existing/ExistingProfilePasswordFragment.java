/*
 * Existing-profile screen variant that asks for a password before logging in. setupViews finds the
 * password field, error text and scroll container, hooks up the forgot-password link and registers
 * two keyboard observers; unbindListeners removes them again when the view is destroyed. Every
 * edit of the field is pushed to the presenter through setLogin, and the login button's click
 * handler later sends that value as the password. The presenter calls showLoginError,
 * updateNextButton, showDialog and setContentEnabled to show an error, clear it, prefill the field
 * or lock it. Fields set in setupViews are read through null checks that throw if setupViews has
 * not run.
 */
package app.auth.existing;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.auth.PasswordRecovery;
import app.font.Intrinsics;
import app.image.ImageLoader;
import app.image2.GlideImageFactory;
import app.phone.KeyboardObserverRegistry;
import app.phone.PaddingKeyboardObserver;
import app.phone.ViewPostKeyboardListener;
import app.phone.ViewUtils;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;
import com.vk.auth.ui.VkAuthPasswordView;
import functions.Function0;
import functions.Function1;
import kotlin.Unit;
import ru.pelraro.mailnews.R;
import runtime.Lambda;
import auth.AuthScreen;
import app.theme.ThemeUtils;

public class ExistingProfilePasswordFragment extends BaseExistingProfileFragment {
    public static final int NO_ID = 0;

    /**
     * Returned by getLayoutId; the base class inflates it in onCreateView.
     */
    public int layoutId = R.layout.vk_auth_existing_profile_login_need_password_fragment;

    public View rootContainer;
    public PaddingKeyboardObserver keyboardObserver;
    public EditText passwordView;
    /**
     * Kept so unbindListeners can unregister the same instance that setupViews registered.
     */
    public ViewPostKeyboardListener scrollingKeyboardObserver;
    public TextView errorView;

    /**
     * Only afterTextChanged does any work: after every edit it sends the whole current text to the
     * presenter, so the presenter holds the latest value, including an empty string when the field
     * is cleared.
     */
    public final TextWatcher passwordWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
            ((ExistingProfilePresenter) ExistingProfilePasswordFragment.this.getPresenter()).setLogin(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i2, int i3) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

    };

    @Override
    public void bindUserData() {
        // The avatar uses a placeholder icon tinted with the secondary foreground color and a
        // half-dp border in the theme's image border color.
        Context layoutContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(layoutContext, "requireContext()");
        Integer subtitleColour = Integer.valueOf(ContextUtilsKt.resolveColorAttr(layoutContext, R.attr.vk_placeholder_icon_foreground_secondary));
        ImageLoader.ImageParams params = new ImageLoader.ImageParams(
                0.0f,
                null,
                true,
                null,
                R.drawable.vk_user_placeholder_icon_64,
                null,
                subtitleColour,
                null,
                null,
                ViewUtils.dpToPx(0.5f),
                ThemeUtils.resolveColor(layoutContext, R.attr.vk_image_border),
                null,
                false,
                6571
        );

        ((GlideImageFactory) (Object) getAvatarController()).showUrl(getScreenData().profile.avatar, params);
        // The name view and the login button both show the profile's full name; the button uses
        // the formatted log-in-as string.
        TextView textView = nameView;
        if (textView != null) {
            textView.setText(getScreenData().profile.fullName);
            getLoginButton().setText(getString(R.string.vk_auth_log_in_as, getScreenData().profile.fullName));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nameView");
        throw null;
    }

    @Override
    public AuthScreen getScreen() {
        return AuthScreen.REGISTRATION_EXISTENT_ACCOUNT;
    }

    /**
     * Gives the field the error background and shows the message; updateNextButton reverses both.
     */
    @Override
    public void showLoginError(String str) {
        Intrinsics.checkNotNullParameter(str, "error");
        EditText editText = passwordView;
        if (editText != null) {
            editText.setBackgroundResource(R.drawable.vk_auth_bg_edittext_error);
            TextView textView = errorView;
            if (textView != null) {
                ViewUtilsKt.setVisible(textView);
                TextView textView2 = errorView;
                if (textView2 != null) {
                    textView2.setText(str);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("errorView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordView");
        throw null;
    }

    /**
     * Only the second argument is used: non-null text goes into the password field with the cursor
     * after its last character (for "abc", selection index 3), and null clears the field. Setting
     * the text also fires passwordWatcher, so the presenter receives the same value.
     */
    @Override
    public void showDialog(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "login");
        if (str2 != null) {
            TextView textView = passwordView;
            if (textView != null) {
                textView.setText(str2);
                EditText editText = passwordView;
                if (editText != null) {
                    editText.setSelection(str2.length());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("passwordView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("passwordView");
                throw null;
            }
        } else {
            TextView textView2 = passwordView;
            if (textView2 != null) {
                textView2.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("passwordView");
                throw null;
            }
        }
    }

    /**
     * Must run only after setupViews; it throws if the scrolling observer was never created. It
     * removes the same instances setupViews registered, plus the watcher, so that text changes no
     * longer reach the presenter that the base class releases next.
     */
    @Override
    public void unbindListeners() {
        KeyboardObserverRegistry keyboardObserverRegistry = KeyboardObserverRegistry.INSTANCE;
        ViewPostKeyboardListener viewPostKeyboardListener = scrollingKeyboardObserver;
        if (viewPostKeyboardListener != null) {
            KeyboardObserverRegistry.removeObserver(viewPostKeyboardListener);
            PaddingKeyboardObserver paddingKeyboardObserver = keyboardObserver;
            if (paddingKeyboardObserver != null) {
                KeyboardObserverRegistry.removeObserver(paddingKeyboardObserver);
            }
            EditText editText = passwordView;
            if (editText != null) {
                editText.removeTextChangedListener(passwordWatcher);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("passwordView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scrollingKeyboardObserver");
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void setupViews(View view, Bundle bundle) {
        View findViewById = view.findViewById(R.id.existing_profile_need_password_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.e…_need_password_container)");
        rootContainer = findViewById;
        // The scroll container is registered with the base class here and read back below and in
        // ScrollToBottomAction, so this call must come first.
        setContentScrollView((NestedScrollView) view.findViewById(R.id.base_auth_scrollable_content_container));
        View findViewById2 = view.findViewById(R.id.password_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.password_container)");

        VkAuthPasswordView passwordContainer = (VkAuthPasswordView) findViewById2;
        View findViewById3 = view.findViewById(R.id.existing_fragment_forget_password);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.e…fragment_forget_password)");
        // The debounced listener posts a password-recovery request carrying the presenter's phone
        // number and the sign-up phone.
        ViewUtilsKt.setDebouncedClickListener(findViewById3, (rs.l_2) new ForgotPasswordClickHandler());
        View findViewById4 = view.findViewById(R.id.vk_password);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.vk_password)");
        passwordView = (EditText) findViewById4;
        EditText editText = passwordView;
        if (editText != null) {
            // Removed again in unbindListeners.
            editText.addTextChangedListener(passwordWatcher);
            View findViewById5 = view.findViewById(R.id.auth_existing_profile_error);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.a…h_existing_profile_error)");
            errorView = (TextView) findViewById5;
            NestedScrollView contentScrollView = getContentScrollView();

            ScrollToBottomAction scrollBottom = new ScrollToBottomAction();
            // This observer gets the scroll view and the scroll-to-bottom action, and it is stored
            // so it can be unregistered later.
            ViewPostKeyboardListener viewPostKeyboardListener = new ViewPostKeyboardListener(contentScrollView, (kotlin.jvm.functions.Function0) scrollBottom);
            scrollingKeyboardObserver = viewPostKeyboardListener;
            KeyboardObserverRegistry.addObserver(viewPostKeyboardListener);
            View view2 = rootContainer;
            if (view2 != null) {
                // A second observer works on the root container; both go into the same global
                // registry and must be taken out of it again, which unbindListeners and onDestroy
                // do.
                PaddingKeyboardObserver paddingKeyboardObserver = new PaddingKeyboardObserver(view2);
                KeyboardObserverRegistry.addObserver(paddingKeyboardObserver);
                keyboardObserver = paddingKeyboardObserver;
                // Posting defers the runnable to the view's message queue, so it runs after the
                // current setup finishes.
                view.post(new androidx.activity.c_2(this));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rootContainer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordView");
        throw null;
    }

    /**
     * Returns the field to its normal background and hides the error text, undoing showLoginError.
     */
    @Override
    public void updateNextButton() {
        EditText editText = passwordView;
        if (editText != null) {
            editText.setBackgroundResource(R.drawable.vk_auth_bg_edittext_stated);
            TextView textView = errorView;
            if (textView != null) {
                ViewUtilsKt.setGone(textView);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordView");
        throw null;
    }

    /**
     * Removes the padding observer, if setupViews created one, before the base class finishes
     * destruction.
     */
    @Override
    public void onDestroy() {
        PaddingKeyboardObserver keyboardObserver2 = keyboardObserver;
        if (keyboardObserver2 != null) {
            KeyboardObserverRegistry keyboardObserverRegistry = KeyboardObserverRegistry.INSTANCE;
            KeyboardObserverRegistry.removeObserver(keyboardObserver2);
        }
        super.onDestroy();
    }

    /**
     * Enables or disables only the password field; showProgress in the base class handles the
     * login button.
     */
    @Override
    public void setContentEnabled(boolean z) {
        EditText editText = passwordView;
        if (editText != null) {
            editText.setEnabled(z);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("passwordView");
            throw null;
        }
    }

    /**
     * Called by the debounced click listener on the forgot-password link; it returns Unit because
     * the function interface requires it.
     */
    final class ForgotPasswordClickHandler extends Lambda implements Function1<View, Unit> {
        ForgotPasswordClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            ExistingProfilePresenter existingProfilePresenter = (ExistingProfilePresenter) ExistingProfilePasswordFragment.this.getPresenter();
            existingProfilePresenter.getEvents().post(new PasswordRecovery.Request(existingProfilePresenter.phoneNumber, existingProfilePresenter.getSignUpData().getPhone()));
            return Unit.INSTANCE;
        }
    }

    /**
     * Handed to the scrolling keyboard observer. It scrolls so the vertical offset equals the
     * login button's bottom edge; for example, a button ending at 900 px scrolls to y 900. It
     * returns null instead of Unit when no scroll view has been set.
     */
    final class ScrollToBottomAction extends Lambda implements Function0<Unit> {
        ScrollToBottomAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            NestedScrollView contentScrollView = ExistingProfilePasswordFragment.this.getContentScrollView();
            if (contentScrollView == null) {
                return null;
            }
            contentScrollView.scrollTo(0, ExistingProfilePasswordFragment.this.getLoginButton().getBottom());
            return Unit.INSTANCE;
        }
    }

    /** Once the views are laid out, the password field takes the focus and the keyboard opens for it. */
}
