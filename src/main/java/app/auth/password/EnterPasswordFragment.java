/*
 * Runs the sign-up password screen: one password field, plus either a repeat field or a strength
 * bar, depending on whether the presenter reports strong-password mode. Text watchers copy the
 * first field's text into the PasswordPresenter's savedLogin and the repeat field's text into
 * currentLogin. The presenter and PasswordResultConsumer call back through the AuthView methods
 * here, which set error backgrounds, the error line, the strength bar or a snackbar. The continue
 * button's listener checks length and equality in the normal mode, then stores savedLogin as the
 * sign-up password. View fields are valid only between onViewCreated and onDestroyView, and
 * onCreate needs the isAdditionalSignUp argument before anything else runs.
 */
package app.auth.password;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.vk.auth.enterpassword.VkEnterPasswordProgressBarView;
import com.vk.auth.ui.VkAuthPasswordView;
import com.vk.auth.ui.VkLoadingButton;

import analytics4.Analytics;
import analytics4.AnalyticsEvents;
import analytics4.InteractionTimeTracker;
import analytics4.TrackingTextWatcher;

import app.auth.flow.AuthBaseFragment;
import app.auth.flow.AuthPresenter;
import app.core2.AppUtils;
import app.phone.KeyboardObserverRegistry;
import app.phone.PaddingKeyboardObserver;
import app.phone.ViewPostKeyboardListener;
import app.phone.ViewUtils;
import app.superapp.SuperappServices;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;

import java.util.List;
import java.util.Objects;

import reactive.ApiCall;

import ru.pelraro.mailnews.R;

import events.AuthEvent;
import auth.AuthScreen;

import kotlin.text.StringsKt;
import regex.r_2;

public class EnterPasswordFragment extends AuthBaseFragment implements AuthView {

    /**
     * Horizontal offset for the scroll to the continue button; 0 keeps the content at its left
     * edge while only the vertical position changes.
     */
    public static final int SCROLL_X = 0;
    /**
     * Bound in onViewCreated and handed to the PaddingKeyboardObserver stored in layoutObserver.
     */
    public View rootContainer;
    public TextView errorView;
    public VkAuthPasswordView passwordSmartLayout;
    public VkAuthPasswordView repeatPasswordSmartLayout;
    /**
     * Bound in onViewCreated and read through getPasswordView, which throws if the field is still
     * unbound.
     */
    public EditText passwordView;
    public EditText repeatPasswordView;
    /**
     * Shown only in strong-password mode; each strength method below sets its text, colour and
     * progress.
     */
    public VkEnterPasswordProgressBarView enterPasswordProgressBarView;
    /**
     * Registered with KeyboardObserverRegistry in onViewCreated and removed in onDestroyView,
     * which throws if this is still null.
     */
    public ViewPostKeyboardListener scrollingKeyboardObserver;
    public PaddingKeyboardObserver layoutObserver;
    /**
     * Read from the fragment arguments in onCreate; it picks which AuthScreen getScreen reports.
     */
    public boolean isAdditionalSignUp;

    // Mirrors the visibility toggle of the password field onto the repeat field
    public final rs.l_2<Boolean, Unit> passwordTransformationListener = new rs.l_2<Boolean, Unit>() {
        @Override
        public final Unit b(Boolean bool) {
            // Both mirror listeners are registered, so toggling visibility on either field sets
            // the other field to the same state.
            EnterPasswordFragment.this.getRepeatPasswordSmartLayout().setPasswordTransformationEnabled(bool.booleanValue());
            return Unit.INSTANCE;
        }
    };

    // Mirrors the visibility toggle of the repeat field onto the password field
    public final rs.l_2<Boolean, Unit> repeatPasswordTransformationListener = new rs.l_2<Boolean, Unit>() {
        @Override
        public final Unit b(Boolean bool) {
            EnterPasswordFragment.this.getPasswordSmartLayout().setPasswordTransformationEnabled(bool.booleanValue());
            return Unit.INSTANCE;
        }
    };

    /**
     * Feeds first-field text into the presenter's savedLogin and toggles the continue button.
     */
    public final PasswordWatcher passwordWatcher;
    /**
     * Feeds repeat-field text into the presenter's currentLogin.
     */
    public final RepeatPasswordWatcher repeatPasswordWatcher;
    /**
     * Analytics watchers for the two fields; both get the one InteractionTimeTracker instance read
     * in the constructor.
     */
    public final TrackingTextWatcher passwordValidator;
    public final TrackingTextWatcher repeatPasswordValidator;

    public EnterPasswordFragment() {
        initDefaults();
        this.passwordWatcher = new PasswordWatcher();
        this.repeatPasswordWatcher = new RepeatPasswordWatcher();
        InteractionTimeTracker tracker;
        // tracker is assigned inside this call, so the next line passes the same
        // InteractionTimeTracker.INSTANCE to the repeat-field watcher.
        this.passwordValidator = new TrackingTextWatcher(AnalyticsEvents.TrackingElement.PASSWORD, tracker = InteractionTimeTracker.INSTANCE, null, 4);
        this.repeatPasswordValidator = new TrackingTextWatcher(AnalyticsEvents.TrackingElement.PASSWORD_VERIFY, tracker, null, 4);
    }

    @Override
    public AuthScreen getScreen() {
        // Example: arguments with isAdditionalSignUp true give REGISTRATION_PASSWORD_ADD, and
        // false gives REGISTRATION_PASSWORD.
        return isAdditionalSignUp ? AuthScreen.REGISTRATION_PASSWORD_ADD : AuthScreen.REGISTRATION_PASSWORD;
    }

    @Override
    public List<kotlin.Pair<AnalyticsEvents.TrackingElement, kotlin.jvm.functions.Function0<String>>> listElements() {

        // Each supplier reads its field through the getters only when it is invoked. The value
        // reflects the field at that moment, and a call before the views are bound throws.
        return AppUtils.toReadOnlyList(
                new kotlin.Pair<AnalyticsEvents.TrackingElement, kotlin.jvm.functions.Function0<String>>(AnalyticsEvents.TrackingElement.PASSWORD, new rs.a_2<String>() {
                    @Override
                    public final String invoke() {
                        return AppUtils.getViewFlag(EnterPasswordFragment.this.getPasswordView());
                    }
                }),
                new kotlin.Pair<AnalyticsEvents.TrackingElement, kotlin.jvm.functions.Function0<String>>(AnalyticsEvents.TrackingElement.PASSWORD_VERIFY, new rs.a_2<String>() {
                    @Override
                    public final String invoke() {
                        return AppUtils.getViewFlag(EnterPasswordFragment.this.getRepeatPasswordView());
                    }
                })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflation goes through the base class helper, which is given this screen's layout and
        // the container.
        return inflateContentView(inflater, container, R.layout.vk_auth_enter_password_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Every view is looked up before any setup, because the listener wiring and showEmptyState
        // below read them through getters that throw while a field is unbound.
        View findViewById = view.findViewById(R.id.vk_auth_enter_password_container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.v…enter_password_container)");
        this.rootContainer = findViewById;
        View findViewById2 = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.title)");
        TextView textView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.subtitle)");
        TextView textView2 = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.error);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.error)");
        this.errorView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.password_smart_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.password_smart_layout)");
        this.passwordSmartLayout = (VkAuthPasswordView) findViewById5;
        View findViewById6 = view.findViewById(R.id.repeat_password_smart_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.r…at_password_smart_layout)");
        this.repeatPasswordSmartLayout = (VkAuthPasswordView) findViewById6;
        View findViewById7 = view.findViewById(R.id.vk_password);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.vk_password)");
        this.passwordView = (EditText) findViewById7;
        View findViewById8 = view.findViewById(R.id.vk_repeat_password);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.vk_repeat_password)");
        this.repeatPasswordView = (EditText) findViewById8;

        // Wires the visibility mirroring between the two password layouts; onDestroyView removes
        // these same listener instances.
        getPasswordSmartLayout().a(this.passwordTransformationListener);
        getRepeatPasswordSmartLayout().a(this.repeatPasswordTransformationListener);

        // The stated drawable is the normal look; showPageCount and hideProgress swap it for the
        // error drawable on both fields.
        getPasswordView().setBackgroundResource(R.drawable.vk_auth_bg_edittext_stated);
        getRepeatPasswordView().setBackgroundResource(R.drawable.vk_auth_bg_edittext_stated);

        // Each field gets two watchers, one feeding the presenter and one feeding analytics;
        // onDestroyView removes all four.
        getPasswordView().addTextChangedListener(this.passwordWatcher);
        getPasswordView().addTextChangedListener(this.passwordValidator);

        getRepeatPasswordView().addTextChangedListener(this.repeatPasswordWatcher);
        getRepeatPasswordView().addTextChangedListener(this.repeatPasswordValidator);

        View findViewById9 = view.findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.progress_bar)");
        this.enterPasswordProgressBarView = (VkEnterPasswordProgressBarView) findViewById9;

        // Must run after enterPasswordProgressBarView is bound above, since it writes to that view
        // and reads the presenter's minPasswordLength.
        showEmptyState();

        VkLoadingButton vkLoadingButton = getContinueButton();
        if (vkLoadingButton != null) {
            // The debounced listener dispatches to PasswordButtonClickListener; when the base
            // class provides no continue button, no click handling is wired.
            ViewUtilsKt.setDebouncedClickListener(vkLoadingButton, new PasswordButtonClickListener());
        }
        // A null bundle means a fresh creation, so the password field is focused only then and not
        // after a state restore.
        if (bundle == null) {
            ViewUtils.INSTANCE.focusViewWhenAttached(getPasswordView());
        }
        ((PasswordPresenter) getPresenter()).attachView(this);

        // Strong-password mode shows the strength bar instead of the repeat field, matching the
        // click listener, which then skips the equality check.
        if (((PasswordPresenter) getPresenter()).isStrongPasswordEnabled()) {
            ViewUtilsKt.setGone(getRepeatPasswordSmartLayout());
            ViewUtilsKt.setVisible(getEnterPasswordProgressBarView());
        } else {
            ViewUtilsKt.setVisible(getRepeatPasswordSmartLayout());
            ViewUtilsKt.setGone(getEnterPasswordProgressBarView());
        }

        View rootContainer = this.rootContainer;
        if (rootContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rootContainer");
            throw null;
        }
        // The observer is kept in layoutObserver so onDestroyView can unregister the same
        // instance.
        PaddingKeyboardObserver paddingKeyboardObserver = new PaddingKeyboardObserver(rootContainer);
        KeyboardObserverRegistry.addObserver(paddingKeyboardObserver);
        this.layoutObserver = paddingKeyboardObserver;

        NestedScrollView contentScrollView = getContentScrollView();

        // Keeps the continue button in sight when the keyboard opens
        class ScrollToBottomAction implements rs.a_2 {

            ScrollToBottomAction() {
            }

            @Override
            public final Object invoke() {
                // Returns Unit after scrolling, or null when the button or the scroll view is
                // absent and nothing moves.
                View continueBtn = getContinueButton();
                if (continueBtn != null) {
                    NestedScrollView nestedScrollView = EnterPasswordFragment.this.getContentScrollView();
                    if (nestedScrollView == null) {
                        return null;
                    }
                    // Example: a continue button whose bottom edge is 840 px down the content
                    // scrolls the view to (0, 840), putting the button's bottom at the top of the
                    // viewport.
                    nestedScrollView.scrollTo(SCROLL_X, continueBtn.getBottom());
                    return Unit.INSTANCE;
                }
                return null;
            }
        }

        // The scroll action is paired with the content scroll view and registered so it reacts to
        // keyboard changes until onDestroyView removes it.
        this.scrollingKeyboardObserver = new ViewPostKeyboardListener(contentScrollView, new ScrollToBottomAction());
        KeyboardObserverRegistry.addObserver(this.scrollingKeyboardObserver);
    }

    @Override
    public void onDestroyView() {
        ((PasswordPresenter) getPresenter()).release();

        // The presenter is released first. Then each listener added in onViewCreated is removed,
        // so the old views no longer call into this fragment or its presenter.
        VkAuthPasswordView mSmartTextInputLayout = getPasswordSmartLayout();
        rs.l_2<Boolean, Unit> listener = this.passwordTransformationListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        mSmartTextInputLayout.b.remove(listener);

        VkAuthPasswordView vkAuthPasswordView = getRepeatPasswordSmartLayout();
        rs.l_2<Boolean, Unit> listener2 = this.repeatPasswordTransformationListener;
        Intrinsics.checkNotNullParameter(listener2, "listener");
        vkAuthPasswordView.b.remove(listener2);

        getPasswordView().removeTextChangedListener(this.passwordWatcher);
        getPasswordView().removeTextChangedListener(this.passwordValidator);

        getRepeatPasswordView().removeTextChangedListener(this.repeatPasswordWatcher);
        getRepeatPasswordView().removeTextChangedListener(this.repeatPasswordValidator);

        ViewPostKeyboardListener scrollingKeyboardObserver = this.scrollingKeyboardObserver;
        // A null scrollingKeyboardObserver means onViewCreated never finished and is reported as
        // an uninitialized property; layoutObserver is unregistered only on the non-null path.
        if (scrollingKeyboardObserver != null) {
            KeyboardObserverRegistry.removeObserver(scrollingKeyboardObserver);
            PaddingKeyboardObserver paddingKeyboardObserver = this.layoutObserver;
            if (paddingKeyboardObserver != null) {
                KeyboardObserverRegistry.removeObserver(paddingKeyboardObserver);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("scrollingKeyboardObserver");
            throw null;
        }

        // The base class cleanup runs last, after this fragment's own listeners and observers are
        // gone.
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Missing arguments leave isAdditional null and checkNotNull throws; a bundle without the
        // key yields false from getBoolean.
        Bundle arguments = getArguments();
        Boolean isAdditional;
        if (arguments != null) {
            isAdditional = arguments.getBoolean("isAdditionalSignUp");
        } else {
            isAdditional = null;
        }
        Intrinsics.checkNotNull(isAdditional);
        // The flag is set before the base class's onCreate runs.
        this.isAdditionalSignUp = isAdditional;
        super.onCreate(bundle);
    }

    @Override
    public void showPageCount(int minLength) {
        // Example: a minLength of 6 is formatted into the too-short message. The error drawable
        // goes on both fields, even though only the first field's length is checked.
        String errorString = getString(R.string.vk_auth_sign_up_enter_password_error_to_short, minLength);
        Intrinsics.checkNotNullExpressionValue(errorString, "getString(R.string.vk_au…rror_to_short, minLength)");
        getPasswordView().setBackgroundResource(R.drawable.vk_auth_bg_edittext_error);
        getRepeatPasswordView().setBackgroundResource(R.drawable.vk_auth_bg_edittext_error);
        getErrorView().setVisibility(View.VISIBLE);
        getErrorView().setText(errorString);
    }

    @Override
    public void showEmptyState() {
        // Resets the strength bar to its starting state: the hint with the presenter's minimum
        // length, the secondary text colour and progress 0.
        String string = getResources().getString(R.string.vk_auth_sign_up_enter_password_contents, Integer.valueOf(((PasswordPresenter) getPresenter()).minPasswordLength));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…senter.minPasswordLength)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        int resolveColorAttr = ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_text_secondary);
        getEnterPasswordProgressBarView().setText(string);
        getEnterPasswordProgressBarView().setTextColor(resolveColorAttr);
        getEnterPasswordProgressBarView().setProgress(0);
    }

    @Override
    public void showComplexityError(String errorText) {
        // The bold fragment is fetched separately and passed as the first format argument, so
        // highlightBoldText can find it inside the composed message.
        String format = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_error_bold);
        Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st…rd_complexity_error_bold)");
        String text = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_not_ok, format, errorText);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.st…ldErrorString, errorText)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        int resolveColorAttr = ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_dynamic_red);
        SpannableString spannableString = highlightBoldText(text, format);
        // Error level: progress 20 in red. showInvalidString uses the same values, showPhone uses
        // 65 in orange, and showProgress uses 100 in green.
        getEnterPasswordProgressBarView().a(spannableString, 20, resolveColorAttr);
    }

    @Override
    public void showInvalidString(String errorString) {
        // Same composition as showComplexityError, but with the invalid-password bold fragment and
        // the caller's text as the second argument.
        String format = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_invalid_bold);
        Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st…_complexity_invalid_bold)");
        String t = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_not_ok, format, errorString);
        Intrinsics.checkNotNullExpressionValue(t, "resources.getString(R.st…validString, invalidText)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        int resolveColorAttr = ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_dynamic_red);
        SpannableString normalPasswordText = highlightBoldText(t, format);
        getEnterPasswordProgressBarView().a(normalPasswordText, 20, resolveColorAttr);
    }

    @Override
    public void showPhone(String errorString) {
        // Same composition with the normal-level bold fragment, shown in orange at 65 instead of
        // red at 20.
        String format = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_normal_bold);
        Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st…d_complexity_normal_bold)");
        String t = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_not_ok, format, errorString);
        Intrinsics.checkNotNullExpressionValue(t, "resources.getString(R.st…NormalString, normalText)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        int resolveColorAttr = ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_dynamic_orange);
        SpannableString normalPasswordText = highlightBoldText(t, format);
        getEnterPasswordProgressBarView().a(normalPasswordText, 65, resolveColorAttr);
    }

    @Override
    public void showProgress() {
        String format = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_ok_bold);
        Intrinsics.checkNotNullExpressionValue(format, "resources.getString(R.st…sword_complexity_ok_bold)");
        // The ok message takes only the bold fragment and no caller text.
        String t = getResources().getString(R.string.vk_auth_sign_up_enter_password_complexity_ok, format);
        Intrinsics.checkNotNullExpressionValue(t, "resources.getString(R.st…plexity_ok, boldOkString)");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        int resolveColorAttr = ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_dynamic_green);
        SpannableString normalPasswordText = highlightBoldText(t, format);
        getEnterPasswordProgressBarView().a(normalPasswordText, 100, resolveColorAttr);
    }

    @Override
    public void showEmail(String errorText) {
        Intrinsics.checkNotNullParameter(errorText, "errorText");
        // getContext is null when the fragment is detached; then the call does nothing.
        Context context = getContext();
        if (context != null) {

            // The snackbar is built on the app-themed context, so resolveColorAttr below reads the
            // destructive colour from that theme.
            Context themedContext = AppUtils.applyAppTheme(context);

            com.vk.core.snackbar.a_2.a_3 aBuilder = new com.vk.core.snackbar.a_2.a_3(themedContext, SuperappServices.getSuperappUi().getSnackbarStyle());
            aBuilder.j = errorText;
            aBuilder.b(R.drawable.vk_icon_error_circle_24);
            aBuilder.c(ContextUtilsKt.resolveColorAttr(themedContext, R.attr.vk_destructive));
            aBuilder.e = true;
            aBuilder.e();
        }
    }

    @Override
    public jr.j_2<qk.e_2> observePasswordChanges() {
        // Each edit of the password field becomes one emitted text-change event.
        return ApiCall.textChanges(getPasswordView());
    }

    // Makes the first occurrence of boldText inside text bold
    public static SpannableString highlightBoldText(String text, String boldText) {
        // The end is start plus length. Example: a 4-character boldText found at index 10 spans 10
        // to 14. StyleSpan(1) is Typeface.BOLD, and flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        int boldTextStart = r_2.g0(text, boldText, 0, false, 6);
        int boldTextEnd = boldText.length() + boldTextStart;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(1), boldTextStart, boldTextEnd, 33);
        return spannableString;
    }

    @Override
    public void showCredentials(String password, String repeatedPassword) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(repeatedPassword, "repeatedPassword");
        // Setting the text fires the watchers, so the presenter's savedLogin and currentLogin are
        // updated from these values as well.
        getPasswordView().setText(password);
        getRepeatPasswordView().setText(repeatedPassword);
    }

    /**
     * This and the view getters below throw an uninitialized-property exception when called before
     * onViewCreated binds the field or when the field is null.
     */
    public final EditText getPasswordView() {
        EditText editText = this.passwordView;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordView");
        throw null;
    }

    public final EditText getRepeatPasswordView() {
        EditText editText = this.repeatPasswordView;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repeatPasswordView");
        throw null;
    }

    public final VkAuthPasswordView getPasswordSmartLayout() {
        VkAuthPasswordView vKUIPasswordSmartTextInputLayout = this.passwordSmartLayout;
        if (vKUIPasswordSmartTextInputLayout != null) {
            return vKUIPasswordSmartTextInputLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordSmartTextInputLayout");
        throw null;
    }

    public final VkAuthPasswordView getRepeatPasswordSmartLayout() {
        VkAuthPasswordView vKUIPasswordSmartTextInputLayout = this.repeatPasswordSmartLayout;
        if (vKUIPasswordSmartTextInputLayout != null) {
            return vKUIPasswordSmartTextInputLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repeatPasswordSmartTextInputLayout");
        throw null;
    }

    public final TextView getErrorView() {
        TextView textView = this.errorView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorView");
        throw null;
    }

    public final VkEnterPasswordProgressBarView getEnterPasswordProgressBarView() {
        VkEnterPasswordProgressBarView vkEnterPasswordProgressBarView = this.enterPasswordProgressBarView;
        if (vkEnterPasswordProgressBarView != null) {
            return vkEnterPasswordProgressBarView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("enterPasswordProgressBarView");
        throw null;
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Does nothing when the base class has no continue button.
        View continueBtn = getContinueButton();
        if (continueBtn != null) {
            continueBtn.setEnabled(enabled);
        }
    }

    @Override
    public void setContentEnabled(boolean enabled) {
    }

    @Override
    public void hideProgress() {
        // Shows the mismatch message on the shared error line with error backgrounds on both
        // fields; the click listener calls this when the two fields differ.
        String errorString = getString(R.string.vk_auth_sign_up_enter_password_error_equality);
        Intrinsics.checkNotNullExpressionValue(errorString, "getString(R.string.vk_au…_password_error_equality)");
        getPasswordView().setBackgroundResource(R.drawable.vk_auth_bg_edittext_error);
        getRepeatPasswordView().setBackgroundResource(R.drawable.vk_auth_bg_edittext_error);
        getErrorView().setVisibility(View.VISIBLE);
        getErrorView().setText(errorString);
    }

    /**
     * Click handler for the continue button; it validates through the presenter and either reports
     * an error or stores the password in the sign-up data.
     */
    public class PasswordButtonClickListener extends ss.m_2 implements rs.l_2 {

        PasswordButtonClickListener() {
            super(1);
        }

        @Override
        public final Object b(Object obj) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            PasswordPresenter presenter = EnterPasswordFragment.getPresenter(EnterPasswordFragment.this);
            // In strong-password mode both checks below are skipped and the first field's text is
            // stored directly.
            if (!presenter.isStrongPasswordEnabled()) {
                com.vk.auth.main.b_2 router;
                com.vk.auth.main.b_2.c_2 screen;
                IllegalStateException error;

                // Example: with a policy minimum of 8, a savedLogin of abc12 (5 chars) shows the
                // too-short error, tracks INCORRECT_PASSWORD, reports PasswordFlowError to the
                // stat sender and stops.
                if (presenter.savedLogin.length() < presenter.getPasswordPolicy().getMinLength()) {
                    AuthView authView = presenter.getView();
                    if (authView != null) {
                        authView.showPageCount(presenter.getPasswordPolicy().getMinLength());
                    }
                    Analytics.instance.track(AuthEvent.AuthEventType.INCORRECT_PASSWORD, null);
                    router = presenter.getStatSender();
                    screen = com.vk.auth.main.b_2.c_2.PASSWORD;
                    presenter.getPasswordPolicy().getMinLength();
                    error = new PasswordPresenter.PasswordFlowError();
                    ((com.vk.auth.main.b_2$a_2$a) router).b(screen, error);
                    return Unit.INSTANCE;
                }
                // savedLogin holds the first field and currentLogin the repeat field. Example:
                // abcdefgh against abcdefgx fails here with the equality error and
                // PasswordRetryError.
                if (!Intrinsics.areEqual(presenter.savedLogin, presenter.currentLogin)) {
                    AuthView authView = presenter.getView();
                    if (authView != null) {
                        authView.hideProgress();
                    }
                    Analytics.instance.track(AuthEvent.AuthEventType.INCORRECT_PASSWORD, null);
                    router = presenter.getStatSender();
                    screen = com.vk.auth.main.b_2.c_2.PASSWORD;
                    error = new PasswordPresenter.PasswordRetryError();
                    ((com.vk.auth.main.b_2$a_2$a) router).b(screen, error);
                    return Unit.INSTANCE;
                }
            }

            // Reached in strong-password mode or once both checks pass; the first field's text
            // becomes the sign-up password.
            presenter.getSignUpData().setPassword(presenter.savedLogin);

            com.vk.auth.main.b_2 router = presenter.getStatSender();
            com.vk.auth.main.b_2.c_2 screen = com.vk.auth.main.b_2.c_2.PASSWORD;
            Objects.requireNonNull((com.vk.auth.main.b_2$a_2$a) router);
            Intrinsics.checkNotNullParameter(screen, "screen");
            return Unit.INSTANCE;
        }
    }

    private class PasswordWatcher implements TextWatcher {

        PasswordWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
            PasswordPresenter presenter = EnterPasswordFragment.getPresenter(EnterPasswordFragment.this);
            String value = s.toString();
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(value, "value");
            AuthView view = presenter.getView();
            if (view != null) {
                // Any non-blank text enables the button in the normal mode. In strong-password
                // mode every edit disables it, and PasswordResultConsumer enables it again after a
                // check response.
                view.setButtonEnabled(!presenter.isStrongPasswordEnabled() && !StringsKt.isBlank(value));
            }
            // This stored text is what the click listener validates and saves as the password.
            presenter.savedLogin = value;
        }
    }

    private class RepeatPasswordWatcher implements TextWatcher {

        RepeatPasswordWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
            PasswordPresenter presenter = EnterPasswordFragment.getPresenter(EnterPasswordFragment.this);
            String value = s.toString();
            Objects.requireNonNull(presenter);
            Intrinsics.checkNotNullParameter(value, "value");
            // Example: typing abc into the repeat field sets currentLogin to abc, which the click
            // listener compares with savedLogin.
            presenter.currentLogin = value;
        }
    }

    @Override
    public AuthPresenter createPresenter(Bundle savedInstanceState) {
        // Returns a new PasswordPresenter on each call; the base class decides when to call it.
        return new PasswordPresenter();
    }

    /**
     * Cast helper the inner listeners use to reach the presenter as a PasswordPresenter.
     */
    public static final PasswordPresenter getPresenter(EnterPasswordFragment fragment) {
        return (PasswordPresenter) fragment.getPresenter();
    }

    /** The view cache's set-up; this screen keeps no cache. */
    private void initDefaults() {
    }
}
