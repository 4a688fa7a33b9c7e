/*
 * Shows the screen that asks an existing user for a password during migration. It inflates its
 * layout, binds the name, masked phone, avatar, error text, password field and buttons, and hands
 * user actions to an AskPasswordPresenter. The presenter is built with this view as its
 * AuthSheetListener and the hosting activity as its AskPasswordCallback, and it drives the UI
 * through the listener methods here. Attaching the view registers the presenter's auth listener
 * with VkSdkCore, and detaching calls presenter.complete(), so the presenter is wired to the SDK
 * only while the view is on screen. setAskPasswordData passes the token data on to the presenter.
 */
package com.vk.auth.ui.password.migrationpassword;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import auth.askpassword.AskPasswordCallback;
import auth.askpassword.AskPasswordPresenter;
import auth.askpassword.AuthSheetListener;
import auth.askpassword.BaseTokenResult;
import auth.askpassword.TokenResult;

import app.auth.VkSdkCore;

import app.phone.ViewUtils;

import com.vk.auth.ui.VkAuthPasswordView;
import com.vk.auth.ui.VkAuthTextView;
import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.ui.themes.VKPlaceholderView;

import kotlin.jvm.internal.Intrinsics;

import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;

import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;

import app.vkauth.ui.PasswordViewClickListener;

import app.superapp.SuperappServices;


import app.core2.AppUtils;

import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;

import regex.n_2;
import regex.r_2;

public final class VkcMigrationPasswordView extends ConstraintLayout implements AuthSheetListener {
    public static final int INIT_MARKER;
    public final TextView errorView;
    /**
     * Avatar loader from the superapp image service. Its view replaces the placeholder in the
     * layout, and onResult loads the avatar URL into it.
     */
    public final ImageLoader<View> loader;
    public final VkLoadingButton nextButton;
    public final TextView nameView;
    public final TextView phoneView;
    public final AskPasswordPresenter presenter;
    public final VkAuthPasswordView passwordView;

    static {
        INIT_MARKER = 0;
    }

    public VkcMigrationPasswordView(Context ctx, AttributeSet attributeSet) {
        // The context is themed before super so the inflated layout resolves the app theme's
        // attributes.
        super(AppUtils.applyAppTheme(ctx), attributeSet, 0);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        LayoutInflater.from(getContext()).inflate(ru.pelraro.mailnews.R.layout.vk_ok_to_vkc_ask_password_layout, this, true);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The hosting activity must be found and must implement AskPasswordCallback. A missing
        // activity fails checkNotNull, and one that does not implement the interface fails the
        // cast when the presenter is built.
        Activity activityPermissionResultHandler = ContextUtilsKt.findActivity(context);
        Intrinsics.checkNotNull(activityPermissionResultHandler);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        this.presenter = new AskPasswordPresenter(context2, this, (AskPasswordCallback) activityPermissionResultHandler);
        View viewFindViewById = findViewById(ru.pelraro.mailnews.R.id.name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(R.id.name)");
        this.nameView = (TextView) viewFindViewById;
        View viewFindViewById2 = findViewById(ru.pelraro.mailnews.R.id.phone);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(R.id.phone)");
        this.phoneView = (TextView) viewFindViewById2;
        View viewFindViewById3 = findViewById(ru.pelraro.mailnews.R.id.error_view);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(R.id.error_view)");
        this.errorView = (TextView) viewFindViewById3;
        View viewFindViewById4 = findViewById(ru.pelraro.mailnews.R.id.password_container);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(R.id.password_container)");
        VkAuthPasswordView vkAuthPasswordView = (VkAuthPasswordView) viewFindViewById4;
        this.passwordView = vkAuthPasswordView;
        // The integer argument differs per target: 0 here, 1 for the next button and 2 for the
        // other-account link. One listener class therefore serves all three click targets.
        vkAuthPasswordView.c(new PasswordViewClickListener(this, 0), true);
        ImageTarget<View> imageLoaderFactory = SuperappServices.getSuperappImage().getLoadingView();
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");
        // The loader factory is cast to GlideImageProvider to create a loader, and the result is
        // later used as an ImageHolder for its view and a GlideImageFactory for loading.
        ImageLoader<View> imageLoader = (ImageLoader<View>) (ImageLoader) ((GlideImageProvider) (Object) imageLoaderFactory).createLoader(context3);
        this.loader = imageLoader;
        ((VKPlaceholderView) findViewById(ru.pelraro.mailnews.R.id.profile_avatar_placeholder)).replaceWith(((ImageHolder) imageLoader).getView());
        View viewFindViewById5 = findViewById(ru.pelraro.mailnews.R.id.next);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(R.id.next)");
        VkLoadingButton vkLoadingButton = (VkLoadingButton) viewFindViewById5;
        this.nextButton = vkLoadingButton;
        vkLoadingButton.setOnClickListener(new PasswordViewClickListener(this, 1));
        View viewFindViewById6 = findViewById(ru.pelraro.mailnews.R.id.another_account);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(R.id.another_account)");
        ((VkAuthTextView) viewFindViewById6).setOnClickListener(new PasswordViewClickListener(this, 2));
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onDismiss() {
        // Puts the next button into its loading state; onRetryRequested clears it again.
        this.nextButton.setLoading(true);
    }

    @Override
    public void onPasswordSent(String errorMessage) {
        // Shows the given message in the error view and switches the password field to the error
        // background; onForgotPassword undoes both.
        this.errorView.setText(errorMessage);
        ViewUtilsKt.setVisible(this.errorView);
        this.passwordView.setPasswordBackgroundId(ru.pelraro.mailnews.R.drawable.vk_auth_bg_edittext_error);
    }

    @Override
    public void onResult(String userName, String phone, String avatarUrl, boolean flag) {
        this.nameView.setText(userName);
        TextView textView = this.phoneView;
        String strReplaceChars = phone;
        // A null phone skips masking and is passed to setText as is, which leaves the phone field
        // empty.
        if (phone != null) {
            // masks the phone digits with middle dots
            strReplaceChars = n_2.Q(phone, '*', (char) 183, false, 4);
        }
        textView.setText(strReplaceChars);
        ImageLoader<View> imageLoader = this.loader;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int i = ru.pelraro.mailnews.R.drawable.vk_user_placeholder_icon_64;
        Integer numValueOf = Integer.valueOf(ContextUtilsKt.resolveColorAttr(context, ru.pelraro.mailnews.R.attr.vk_placeholder_icon_foreground_secondary));
        Intrinsics.checkNotNullParameter(context, "context");
        Object defaults = ImageLoader.ImageParams.NONE;
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        // Half a dp converted to pixels for the current screen density, used as the avatar border
        // width.
        float borderWidth = ViewUtils.dpToPx(0.5F);
        int borderColor = ContextUtilsKt.resolveColorAttr(context, ru.pelraro.mailnews.R.attr.vk_image_border);
        // The avatar request uses the 64dp placeholder icon tinted with the secondary placeholder
        // colour and a thin border in the image-border colour. The remaining slots stay at their
        // defaults.
        ImageLoader.ImageParams params = new ImageLoader.ImageParams(0.0F, null, true, null, i, null, numValueOf, null, null, borderWidth, borderColor, null, false, 6571);
        ((GlideImageFactory) imageLoader).showUrl(avatarUrl, params);
    }

    @Override
    public void onRetryRequested() {
        this.nextButton.setLoading(false);
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AskPasswordPresenter askPasswordPresenter = this.presenter;
        // Registration happens on every attach; onDetachedFromWindow is the matching point where
        // the presenter is completed.
        VkSdkCore.instance.addCallback(askPasswordPresenter.authListener);
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        // The presenter is completed before super, so its work ends while the view is still
        // attached.
        this.presenter.complete();
        super.onDetachedFromWindow();
    }

    public final void setAskPasswordData(TokenResult askPasswordData) {
        Intrinsics.checkNotNullParameter(askPasswordData, "askPasswordData");
        this.presenter.setAskPasswordData(askPasswordData);
        // Only a BaseTokenResult without token data gets the by-email prompt text, formatted from
        // its token as the login.
        if ((askPasswordData instanceof BaseTokenResult) && ((BaseTokenResult) askPasswordData).tokenData == null) {
            String str = ((BaseTokenResult) askPasswordData).token;
            String string = getContext().getString(ru.pelraro.mailnews.R.string.vk_connect_ask_password_by_email, str);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…password_by_email, login)");
            // The returned value is used as the start of the span over the login text, which ends
            // at start plus the login length.
            int start = r_2.g0(string, str, 0, false, 4);
            new SpannableString(string).setSpan(new ForegroundColorSpan(ContextUtilsKt.resolveColorAttr(getContext(), ru.pelraro.mailnews.R.attr.vk_text_primary)), start, str.length() + start, 0);
        }
    }

    @Override
    public void onForgotPassword() {
        // Hides the error view and resets the password background that onPasswordSent switched to
        // the error state.
        ViewUtilsKt.setGone(this.errorView);
        this.passwordView.setPasswordBackgroundId(null);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onLogin(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Shows the text as a short toast; duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getContext(), text, 0).show();
    }
}
