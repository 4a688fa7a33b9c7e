/*
 * Shows the silent-login screen: a snapping list of users with the selected user's name and phone,
 * a log-in button and terms text, or else a progress, success or error status. A
 * SilentLoginPresenter created in the constructor drives what is shown through showState. Button
 * clicks, the retry link, terms links and recycler snapping are forwarded back to the presenter.
 * onAttachedToWindow registers the presenter's auth callback, starts the presenter and hooks up
 * its users loader. onDetachedFromWindow undoes this by unregistering the callback, clearing the
 * presenter's disposables, resetting StatsSession and detaching the terms controller, so each
 * attach is meant to be paired with a detach.
 */
package com.vk.auth.ui.silent;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import analytics.EventTracker;

import authcore.AuthCallbackRegistry;
import authcore.TermsFormatter;

import authui.AuthUiConfig;

import callbacks.PresenterInternalCallback;

import colors.ContextColors;

import com.vk.auth.ui.fastlogin.StickyRecyclerView;
import com.vk.auth.ui.fastlogin.VkConnectInfoHeader;

import iq.r_2;

import java.util.WeakHashMap;

import l0.x_2;

import listeners.RetryClickListener;

import profile.UserInfo;

import screens.ScreenName;

import silentauth.ErrorState;
import silentauth.ProgressState;
import silentauth.SilentAuthView;
import silentauth.SilentLoginClickListener;
import silentauth.SilentLoginPresenter;
import silentauth.SuccessState;
import silentauth.TermsLinkHandler;
import silentauth.UserClickListener;
import silentauth.UsersState;

import statistics.ScreenOpenEvent;
import statistics.StatsSession;

import terms.TermsController;

import users.UserItem;
import users.UsersAdapter;
import users.UsersLoader;

import viewstate.ViewState;

import app.theme.ThemeUtils;
import viewutils.ViewExtensions;

import zq.n_2;

public final class VkSilentLoginView extends ConstraintLayout implements SilentAuthView {
    /**
     * Fed by showState with the users of a UsersState. Its selected position follows the
     * recycler's snap position.
     */
    public final UsersAdapter adapter;
    public final Button loginButton;
    public final StickyRecyclerView usersRecycler;
    public final TextView termsView;
    /**
     * Attached to termsView in the constructor and again on every attach to a window. It is
     * detached on every detach, so the terms view is bound again whenever this view returns to a
     * window.
     */
    public final TermsController termsController;
    public final Group userInfoGroup;
    public final ProgressBar statusProgress;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView statusErrorRetry;
    public final TextView userNameView;
    public final TextView userPhoneView;
    /**
     * Built from three string resources. Its format result, which takes the log-in button text,
     * becomes the terms text in the UsersState branch.
     */
    public final TermsFormatter termsFormatter;
    public final SilentLoginPresenter presenter;

    /**
     * Passed as the third ConstraintLayout constructor argument, the default style attribute; 0
     * means no default style attribute is applied.
     */
    public static final int DEFAULT_FLAGS = 0;

    public VkSilentLoginView(final Context context, final AttributeSet attrs) {
        // Because the wrapped context is stored as this view's context, every getContext call
        // below, which covers inflation, strings and attribute colors, uses it.
        super(AuthUiConfig.wrapContext(context), attrs, DEFAULT_FLAGS);

        TermsFormatter formatter = new TermsFormatter(
                ru.pelraro.mailnews.R.string.vk_connect_terms_custom,
                ru.pelraro.mailnews.R.string.vk_connect_terms_custom_single,
                ru.pelraro.mailnews.R.string.vk_connect_terms
        );
        this.termsFormatter = formatter;

        LayoutInflater.from(getContext()).inflate(ru.pelraro.mailnews.R.layout.vk_silent_login_view_layout, this, true);

        final View infoHeaderRaw = findViewById(ru.pelraro.mailnews.R.id.info_header);
        VkConnectInfoHeader vkConnectInfoHeader =
                (VkConnectInfoHeader) infoHeaderRaw;

        final View termsRaw = findViewById(ru.pelraro.mailnews.R.id.vk_terms);
        this.termsView = (TextView) termsRaw;

        View termsMoreView = findViewById(ru.pelraro.mailnews.R.id.vk_terms_more);

        final View userNameRaw = findViewById(ru.pelraro.mailnews.R.id.user_name);
        userNameView = (TextView) userNameRaw;
        final View userPhoneRaw = findViewById(ru.pelraro.mailnews.R.id.user_phone);
        this.userPhoneView = (TextView) userPhoneRaw;
        final View loginButtonRaw = findViewById(ru.pelraro.mailnews.R.id.login_button);
        this.loginButton = (Button) loginButtonRaw;

        vkConnectInfoHeader.setLogoMode(8);
        final View userInfoGroupRaw = findViewById(ru.pelraro.mailnews.R.id.user_info_group);
        this.userInfoGroup = (Group) userInfoGroupRaw;
        final View statusProgressRaw = findViewById(ru.pelraro.mailnews.R.id.status_progress);
        this.statusProgress = (ProgressBar) statusProgressRaw;
        final View statusIconRaw = findViewById(ru.pelraro.mailnews.R.id.status_icon);
        this.statusIcon = (ImageView) statusIconRaw;
        final View statusTextRaw = findViewById(ru.pelraro.mailnews.R.id.status_text);
        this.statusText = (TextView) statusTextRaw;
        final View statusErrorRetryRaw = findViewById(ru.pelraro.mailnews.R.id.status_error_retry);
        this.statusErrorRetry = (TextView) statusErrorRetryRaw;

        Context presenterContext = getContext();
        // The presenter holds this view as its SilentAuthView and later calls showState on it.
        SilentLoginPresenter silentPresenter = new SilentLoginPresenter(presenterContext, this);
        this.presenter = silentPresenter;

        // The same listener class serves the log-in button and the terms-more view; the second
        // argument, 0 here and 1 below, tells the two apart.
        this.loginButton.setOnClickListener(new SilentLoginClickListener(this, 0));

        this.statusErrorRetry.setOnClickListener(new RetryClickListener(this));

        TermsLinkHandler termsSource = new TermsLinkHandler(silentPresenter);
        Context termsContext = getContext();
        // The subhead text color from the current theme is used for the terms; link clicks go to
        // the presenter through TermsLinkHandler.
        int color = ThemeUtils.getAttrColor(termsContext, ru.pelraro.mailnews.R.attr.vk_text_subhead);

        this.termsController = new TermsController(false, color, termsSource);
        this.termsController.attach(this.termsView);
        termsMoreView.setOnClickListener(new SilentLoginClickListener(this, 1));

        final View usersRecyclerRaw = findViewById(ru.pelraro.mailnews.R.id.users_recycler);
        this.usersRecycler = (StickyRecyclerView) usersRecyclerRaw;

        Object adapterCompanion = UsersAdapter.Companion;
        Context adapterContext = getContext();

        // The theme's accent color is given to the adapter. User clicks go through
        // UserClickListener, which holds this view.
        final int color2 = ContextColors.resolveAttrColor(adapterContext, ru.pelraro.mailnews.R.attr.vk_accent);
        final UserClickListener adapterListener = new UserClickListener(this);
        adapter = new UsersAdapter(color2, adapterListener);

        this.usersRecycler.setAdapter(adapter);
        WeakHashMap<View, x_2> viewMap = l0.u_2.a;
        l0.u_2.h_2.t(this.usersRecycler, false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Set on each attach. A snap first updates the adapter's selection and then tells the
        // presenter which position is now selected.
        this.usersRecycler.setOnSnapPositionChangeListener(
                new StickyRecyclerView.OnSnapPositionChangeListener() {
                    @Override
                    public void onSnapPositionChanged(final int position) {
                        VkSilentLoginView.this.adapter.setSelectedPosition(position);
                        VkSilentLoginView.this.presenter.onUserSelected(position);
                    }
                }
        );
        final AuthCallbackRegistry registry = AuthCallbackRegistry.INSTANCE;
        registry.prepare();
        // The callback must be added before start so that it is in the registry during the
        // presenter's work. It is removed again in onDetachedFromWindow.
        registry.add(this.presenter.authCallback);
        this.presenter.start();
        final UsersLoader usersLoader = this.presenter.usersLoader;
        usersLoader.internalCallback = new PresenterInternalCallback(this.presenter);
        // Logged on every attach, so a view that is detached and attached again reports
        // FAST_SILENT_AUTH_EXISTING_ACCOUNT once per attach.
        EventTracker.logEvent(null, new ScreenOpenEvent(null, ScreenName.FAST_SILENT_AUTH_EXISTING_ACCOUNT, null, false), 1);
        this.termsController.attach(this.termsView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Reverses onAttachedToWindow: the presenter stops receiving auth events, and its pending
        // subscriptions in disposables are cleared.
        AuthCallbackRegistry.INSTANCE.remove(this.presenter.authCallback);
        this.presenter.disposables.clear();
        final StatsSession session = StatsSession.INSTANCE;
        // The session context is cleared to nulls and the session reset, so statistics state from
        // this screen does not outlive the detach.
        session.setContext(null, null, null);
        session.reset();
        this.termsController.detach();
    }

    /**
     * Switches the screen among its four states by toggling the user-info group and the status
     * views. Success and error show an icon and text, error also shows retry, progress shows the
     * spinner and text, and users hides every status view. Any other ViewState leaves the view
     * unchanged.
     */
    public void showState(final ViewState state) {
        if (state instanceof SuccessState) {
            ViewExtensions.setGone(this.userInfoGroup);
            ViewExtensions.setGone(this.statusProgress);
            ViewExtensions.setVisible(this.statusIcon);
            Context iconContext = getContext();

            Drawable drawable = ThemeUtils.getTintedDrawable(
                    iconContext,
                    ru.pelraro.mailnews.R.drawable.vk_icon_check_circle_outline_56,
                    ru.pelraro.mailnews.R.attr.vk_accent
            );
            this.statusIcon.setImageDrawable(drawable);

            ViewExtensions.setVisible(this.statusText);
            String string =
                    getContext().getString(ru.pelraro.mailnews.R.string.vk_silent_status_success);
            this.statusText.setText(string);
            // The icon's content description is the same status string, so accessibility services
            // announce the status text.
            this.statusIcon.setContentDescription(string);
            ViewExtensions.setGone(this.statusErrorRetry);
        } else if (state instanceof ProgressState) {
            ViewExtensions.setGone(this.userInfoGroup);
            ViewExtensions.setVisible(this.statusProgress);
            ViewExtensions.setGone(this.statusIcon);
            ViewExtensions.setVisible(this.statusText);
            this.statusText.setText(
                    getContext().getString(ru.pelraro.mailnews.R.string.vk_silent_status_progress)
            );
            ViewExtensions.setGone(this.statusErrorRetry);
        } else if (state instanceof ErrorState) {
            ViewExtensions.setGone(this.userInfoGroup);
            ViewExtensions.setGone(this.statusProgress);
            ViewExtensions.setVisible(this.statusIcon);
            Context context = getContext();

            Drawable drawable = ThemeUtils.getTintedDrawable(
                    context,
                    ru.pelraro.mailnews.R.drawable.vk_icon_error_outline_56,
                    ru.pelraro.mailnews.R.attr.vk_destructive
            );
            this.statusIcon.setImageDrawable(drawable);

            ViewExtensions.setVisible(this.statusText);
            String string = getContext().getString(ru.pelraro.mailnews.R.string.vk_silent_status_error);
            this.statusText.setText(string);
            this.statusIcon.setContentDescription(string);
            // Only the error state shows the retry link, whose RetryClickListener was set in the
            // constructor.
            ViewExtensions.setVisible(this.statusErrorRetry);
        } else if (state instanceof UsersState) {
            this.adapter.setUsers(
                    ((UsersState) state).users
            );
            ViewExtensions.setVisible(this.userInfoGroup);
            ViewExtensions.setGone(this.statusIcon);
            ViewExtensions.setGone(this.statusProgress);
            ViewExtensions.setGone(this.statusText);
            ViewExtensions.setGone(this.statusErrorRetry);
            // The recycler is moved to the presenter's selected position before the item at that
            // position is read.
            final int t = ((UsersState) state).selectedPosition;
            this.usersRecycler.j0(t);
            final UserItem userItem =
                    r_2.J(
                            ((UsersState) state).users,
                            t
                    );
            // If no item is found, the name, phone, button label and terms keep the values they
            // had before.
            if (userItem != null) {
                UserInfo userInfo = userItem.userInfo;
                // Shown as first name, a space, then last name; for example, "Anna" and "Smith"
                // give "Anna Smith".
                userNameView.setText(userInfo.firstName + " " + userInfo.lastName);
                final TextView userPhoneView = this.userPhoneView;
                final String s = userInfo.phone;
                // A user without a phone gets the phone text cleared to null.
                userPhoneView.setText(s != null ? n_2.O(s, '*', '·', false, 4) : null);

                final String buttonText =
                        getContext().getString(ru.pelraro.mailnews.R.string.vk_auth_log_in_as, userInfo.firstName);
                this.loginButton.setText(buttonText);

                final TermsFormatter formatter = this.termsFormatter;
                Context formatterContext = getContext();

                final String result = formatter.format(formatterContext, buttonText);
                this.termsController.setTermsText(result);
            }
        }
    }
}
