/*
 * Builds the fast-login screen in code as one vertical stack of children, with several of them
 * also kept under a second field name that points at the same view. The constructor appends the
 * children in screen order, sends clicks from six controls to FastLoginClickListener ids 0 to 5,
 * hooks the country chooser and fills the users row through FastLoginAdapter. Presenter P is
 * created once every child exists, and the screen's state lives in P. While the view is attached,
 * typing in the phone and login fields and country picks flow into P through subscriptions held in
 * P.disposables; detaching clears them. The remaining methods set the visibility, text and enabled
 * state of those children, and showError decides how an error appears.
 */
package com.vk.auth.ui.fastlogin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.vk.auth.ui.VkAuthPhoneView;
import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.VkExternalServiceLoginButton;
import com.vk.auth.ui.VkLoadingButton;

import java.util.ArrayList;
import java.util.List;

import app.phone.ErrorMapper;
import fastlogin.FastLoginAdapter;
import fastlogin.FastLoginClickListener;
import fastlogin.FastLoginConsumer;
import fastlogin.FastLoginContract;
import fastlogin.FastLoginPresenter;
import fastlogin.FastLoginState;
import fastlogin.FastLoginViewAccessor;
import fastlogin.IntValueHandler;
import fastlogin.LoadingUiInfo;
import fastlogin.RefreshUsersAction;
import fastlogin.VkFastLoginNoNeedDataUserInfo;

/**
 * The fast-login screen: toolbar, the saved users (or one user's name and phone), the phone or login
 * field, the continue button and the other-account / external-service buttons. Its presenter P
 * decides what shows; the view only holds the children and shows texts and errors.
 */
public class VkFastLoginView extends LinearLayout implements FastLoginContract {
    /** Border colour of the selected user in the users row; 0 leaves the default. */
    public static int e0;

    /** Told when the user picks another way to sign in (a) or goes on without data (b). */
    public interface b_2 {
        void a();

        void b();
    }

    /** What the host hears from the screen (the listeners' b_2: a another way, b finished). */
    public abstract static class Callback implements b_2 {
        public abstract void onAnotherWayAuth();

        public abstract void onFinished();

        @Override
        public final void a() {
            onAnotherWayAuth();
        }

        @Override
        public final void b() {
            onFinished();
        }
    }

    public final VkAuthToolbar toolbar;
    public final View progressView;
    public final StickyRecyclerView usersRecyclerView;
    /**
     * c is the same StickyRecyclerView as usersRecyclerView (set in the constructor), so
     * selectUser acts on the users row.
     */
    public final StickyRecyclerView c;
    public final FastLoginAdapter usersAdapter;
    public final LinearLayout userInfoContainer;
    public final View avatarView;
    /** Loads the user's avatar into avatarView. */
    public final app.image.ImageLoader<View> avatarController;
    public final TextView nameView;
    public final TextView phoneTextView;
    public final TextView infoTextView;
    public final VkAuthPhoneView phoneInputView;
    public final VkAuthPhoneView phoneView;
    public final TextView loginInputView;
    public final TextView phoneErrorView;
    public final TextView loginErrorView;
    /**
     * A and B are the same TextViews as phoneErrorView and loginErrorView; D, like loadingButton,
     * is continueButton.
     */
    public final TextView A;
    public final TextView B;
    public final View errorView;
    public final TextView errorMessageView;
    public final VkLoadingButton continueButton;
    public final VkLoadingButton loadingButton;
    public final VkLoadingButton D;
    public final TextView anotherAccountView;
    public final TextView tertiaryButton;
    public final LinearLayout externalServicesView;
    public final VkExternalServiceLoginButton externalServiceButton;
    public final TextView termsMore;
    public final View infoHeader;
    /**
     * Holds the flag given to setNiceBackgroundEnabled.
     */
    public boolean isLandingMode;
    public final FastLoginPresenter P;
    /** Opens the password sheet for a login that needs a password, over the host activity. */
    public final passport.flow.FlowRouterDelegate.TokenRouter authRouter = new passport.flow.FlowRouterDelegate.TokenRouter(getContext());

    public VkFastLoginView(Context context) {
        this(context, null);
    }

    public VkFastLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children stack top to bottom in the order add is called below: toolbar, progress, users
        // row, user info, info text, phone field, login field, the two error lines, error message,
        // continue, another-account, tertiary, external services, terms.
        setOrientation(VERTICAL);
        toolbar = add(new VkAuthToolbar(context));
        infoHeader = toolbar;
        progressView = add(new ProgressBar(context));
        usersRecyclerView = add(new StickyRecyclerView(context));
        c = usersRecyclerView;
        userInfoContainer = add(new LinearLayout(context));
        // The Glide loader's view sits inside this FrameLayout, and avatarController is that same
        // loader object, so an image loaded through avatarController appears within avatarView.
        avatarView = new FrameLayout(context);
        userInfoContainer.addView(avatarView);
        app.image2.GlideImageFactory avatarLoader = new app.image2.GlideImageFactory(context);
        avatarController = avatarLoader;
        ((FrameLayout) avatarView).addView(avatarLoader.getView());
        nameView = new TextView(context);
        userInfoContainer.addView(nameView);
        phoneTextView = new TextView(context);
        userInfoContainer.addView(phoneTextView);
        infoTextView = add(new TextView(context));
        phoneInputView = add(new VkAuthPhoneView(context, null));
        phoneView = phoneInputView;
        // Declared as a TextView but built as an EditText so it takes typing; its text changes
        // reach the presenter as id 4 while the view is attached.
        loginInputView = add(new android.widget.EditText(context));
        phoneErrorView = add(new TextView(context));
        A = phoneErrorView;
        loginErrorView = add(new TextView(context));
        B = loginErrorView;
        errorMessageView = add(new TextView(context));
        errorView = errorMessageView;
        continueButton = add(new VkLoadingButton(context));
        loadingButton = continueButton;
        D = continueButton;
        anotherAccountView = add(new TextView(context));
        tertiaryButton = add(new TextView(context));
        externalServicesView = add(new LinearLayout(context));
        externalServiceButton = new VkExternalServiceLoginButton(context, null);
        externalServicesView.addView(externalServiceButton);
        termsMore = add(new TextView(context));
        // The terms text is set once here; a tap on it goes to click id 5.
        termsMore.setText(ru.pelraro.mailnews.R.string.vk_fast_login_terms);
        // Built only after every child exists, because it receives this view and an accessor over
        // it; the click handlers below and the subscriptions in onAttachedToWindow all go through
        // P.
        P = new FastLoginPresenter(context, this, new FastLoginViewAccessor(this), false);
        // One listener class serves the buttons; its id picks the step (fastlogin.FastLoginClickListener).
        anotherAccountView.setOnClickListener(new FastLoginClickListener(this, 0));
        continueButton.setOnClickListener(new FastLoginClickListener(this, 1));
        externalServiceButton.setOnClickListener(new FastLoginClickListener(this, 2));
        tertiaryButton.setOnClickListener(new FastLoginClickListener(this, 3));
        toolbar.setNavigationOnClickListener(new FastLoginClickListener(this, 4));
        termsMore.setOnClickListener(new FastLoginClickListener(this, 5));
        // A tap on the phone field's country chooser loads the countries and opens the picker.
        RefreshUsersAction chooseCountry = new RefreshUsersAction(this);
        phoneInputView.h = () -> {
            chooseCountry.invoke();
            return kotlin.Unit.INSTANCE;
        };
        // e0 is read here, at construction, so a colour set later applies only to views created
        // afterwards.
        usersAdapter = new FastLoginAdapter(e0, new IntValueHandler(this));
        usersRecyclerView.setAdapter(usersAdapter);
    }

    /** Shown: the presenter hears what is typed in the phone (3) and login (4) fields and the country picker's choice, and loads the users. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each subscription goes into P.disposables, which onDetachedFromWindow clears, so a
        // detach followed by a new attach leaves one subscription per source, not two.
        extensions.ApiCall.addTo(app.views.ViewExtensions.textChanges(phoneInputView.f)
                .B(new FastLoginConsumer(P, 3), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION), P.disposables);
        extensions.ApiCall.addTo(app.views.ViewExtensions.textChanges(loginInputView)
                .B(new FastLoginConsumer(P, 4), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION), P.disposables);
        // The country picker's choice (CountryEvents) reaches the phone field.
        extensions.ApiCall.addTo(app.countries2.CountryEvents.subject.B(new FastLoginConsumer(P, 5), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION), P.disposables);
        // Kotlin's $default bridge: mask 2 lets the second flag take its declared default, so only
        // the first false is passed as an argument.
        fastlogin.FastLoginView.DefaultImpl.showDefaults$default(P, false, false, 2, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the subscriptions made on attach, so a detached screen stops hearing typing and
        // country picks until it is attached again.
        P.disposables.clear();
        super.onDetachedFromWindow();
    }

    /**
     * Returns the child with its own type so each field can be added and assigned in one line;
     * call order sets child order.
     */
    private <V extends View> V add(V child) {
        addView(child);
        return child;
    }

    /** The views the screen's analytics track, in screen order. */
    public static List<View> a(VkFastLoginView view) {
        // Builds a new list on each call: phone field, login field, continue button.
        List<View> elements = new ArrayList<>();
        elements.add(view.phoneInputView);
        elements.add(view.loginInputView);
        elements.add(view.continueButton);
        return elements;
    }

    public void setCallback(Callback callback) {
        // The callback is stored on the presenter; the view keeps no reference to it.
        P.viewCallback = callback;
    }

    public void setAnotherWayAuth(boolean enabled) {
        anotherAccountView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setNoNeedData(VkFastLoginNoNeedDataUserInfo userInfo) {
        // The state is set first so that onViewStateChanged redraws from the no-need-data state;
        // in the opposite order the redraw would use the previous state.
        P.setState(new FastLoginState.NoNeedDataState(userInfo));
        P.onViewStateChanged();
    }

    public void setNiceBackgroundEnabled(boolean enabled) {
        isLandingMode = enabled;
    }

    public TextView getTermsMore$core_release() {
        return termsMore;
    }

    public View getInfoHeader$core_release() {
        return infoHeader;
    }

    public void selectUser(int index) {
        c.j0(index);
    }

    public void setContinueButtonText(int textRes) {
        continueButton.setText(textRes);
    }

    /**
     * Loading hides the users row and the single-user block but leaves every other child as it
     * was.
     */
    public void showLoadingState(LoadingUiInfo info) {
        progressView.setVisibility(VISIBLE);
        usersRecyclerView.setVisibility(GONE);
        userInfoContainer.setVisibility(GONE);
    }

    /**
     * Only shows the progress view; the users row and user info keep their visibility.
     */
    public void showLoadingPlaceholder(LoadingUiInfo info) {
        progressView.setVisibility(VISIBLE);
    }

    public void setOAuthServices(List<?> services) {
        // A null or empty list hides the external services row; a list with one service shows it.
        externalServicesView.setVisibility(services == null || services.isEmpty() ? GONE : VISIBLE);
    }

    public void showSecondaryAuth(Object externalAuthInfo) {
        externalServiceButton.setVisibility(VISIBLE);
    }

    public void hideSecondaryAuth() {
        externalServiceButton.setVisibility(GONE);
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast.
     */
    public void i(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        errorMessageView.setText(message);
        errorMessageView.setVisibility(VISIBLE);
    }

    /**
     * Same as showErrorMessage.
     */
    public void j(String message) {
        showErrorMessage(message);
    }

    /** A toast error is shown as a toast, any other as the error line; skipped ones not at all. */
    public void showError(ErrorMapper.VkError error) {
        // shouldSkip is checked before isToast: an error marked both skipped and toast shows
        // nothing.
        if (error.shouldSkip) {
            return;
        }
        if (error.isToast) {
            showToast(error.text);
        } else {
            showErrorMessage(error.text);
        }
    }

    @Override
    public void setAlternativeAuthButtonText(String text) {
        anotherAccountView.setText(text);
    }

    @Override
    public void setChooseCountryEnable(boolean enabled) {
        // Enables or disables the whole phone view, not only its country chooser.
        phoneInputView.setEnabled(enabled);
    }

    @Override
    public void setContinueButtonEnabled(boolean enabled) {
        continueButton.setEnabled(enabled);
    }

    /** Shows the third button with its text, or hides it. */
    public void setTertiaryButtonConfig(buttons.TertiaryButtonConfig config) {
        // Visibility follows isVisible alone; a textResId of 0 keeps the text the button already
        // had, so a visible config with 0 shows the previous text.
        tertiaryButton.setVisibility(config.isVisible ? View.VISIBLE : View.GONE);
        if (config.textResId != 0) {
            tertiaryButton.setText(config.textResId);
        }
    }

    @Override
    public void setLogin(String login) {
        loginInputView.setText(login);
    }

    @Override
    public void setPhoneWithoutCode(String phone) {
        // f is the field that onAttachedToWindow watches as id 3; this sets only the number part,
        // not the country code.
        phoneInputView.f.setText(phone);
    }
}
