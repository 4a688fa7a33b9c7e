/*
 * Shows a password prompt with the account's name, phone and avatar, and reacts to the presenter's
 * outcomes. The constructor inflates the layout, finds the hosting FragmentActivity, and builds an
 * AskPasswordPresenter with this view as its AuthSheetListener and the activity as its
 * AskPasswordCallback. Clicks on the password field, the not-my-account link and the next button
 * each get an AskPasswordClickListener with its own code. The listener methods here fill the user
 * block, show or clear the password error, and toggle the next button's loading state. The
 * presenter's auth listener is added to CallbackConsumer on attach, and the presenter is completed
 * on detach.
 */
package com.vk.auth.ui.password.askpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.bottomsheet.BottomSheetBase;

import app.core2.AppUtils;

import app.dispatch.ActionDispatcher;

import app.font.Intrinsics;

import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;

import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;

import app.phone.ViewUtils;

import app.superapp.SuperappServices;

import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;

import app.auth.flow.WebViewHolder;

import auth.askpassword.AskPasswordCallback;
import auth.askpassword.AskPasswordClickListener;
import auth.askpassword.AskPasswordPresenter;
import auth.askpassword.AuthSheetListener;
import auth.askpassword.BaseTokenResult;
import auth.askpassword.TokenResult;

import com.vk.auth.ui.VkAuthPasswordView;
import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.ui.themes.VKPlaceholderView;

import java.util.Objects;

import app.auth.CallbackConsumer;

import androidx.appcompat.content.res.AppCompatResources;

import sheet.SheetState;

import app.ui4.ContextUtilsKt;

import regex.StringSearch;
import regex.StringUtils;

import ru.pelraro.mailnews.R;

public class VkAskPasswordView extends ConstraintLayout implements AuthSheetListener {
    /**
     * Code 0 given to the password field's click listener; the other two listeners use 1 and 2.
     */
    public static final int DEFAULT_FLAGS = 0;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView descriptionView;
    public final TextView errorView;
    public final VkAuthPasswordView passwordView;
    public final View notMyAccountView;
    public final VkLoadingButton nextButton;
    public final Group userGroup;
    public final AskPasswordPresenter presenter;
    /**
     * Created once in the constructor. Its view sits in the avatar placeholder, and onResult loads
     * the user's image URL through it.
     */
    public final ImageLoader<View> avatarLoader;

    public VkAskPasswordView(Context context, AttributeSet attributeSet) {
        // The themed context goes to super, so every later getContext() call returns it.
        super(AppUtils.applyAppTheme(context), attributeSet, 0);

        LayoutInflater.from(getContext()).inflate(R.layout.vk_ask_password_layout, this, true);
        Context contextUnwrapper = getContext();
        Intrinsics.checkNotNullExpressionValue(contextUnwrapper, "context");
        // Walks down nested ContextWrappers until it reaches a FragmentActivity or a context that
        // is not a wrapper. A theme wrapper around the activity, for example, takes one step.
        while (!(contextUnwrapper instanceof FragmentActivity) && (contextUnwrapper instanceof ContextWrapper)) {
            contextUnwrapper = ((ContextWrapper) contextUnwrapper).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(contextUnwrapper, "context.baseContext");
        }
        Activity activity = contextUnwrapper instanceof FragmentActivity ? (Activity) contextUnwrapper : null;
        Intrinsics.checkNotNull(activity);
        FragmentActivity ctx = (FragmentActivity) activity;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // The cast requires the host activity to implement AskPasswordCallback; any other activity
        // throws ClassCastException here.
        AskPasswordPresenter presenter = new AskPasswordPresenter(context2, this, (AskPasswordCallback) ctx);
        this.presenter = presenter;

        View findTitleViewById = this.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findTitleViewById, "findViewById(R.id.name)");
        this.nameView = (TextView) findTitleViewById;

        View findPositiveNavViewById = this.findViewById(R.id.phone);
        Intrinsics.checkNotNullExpressionValue(findPositiveNavViewById, "findViewById(R.id.phone)");
        this.phoneView = (TextView) findPositiveNavViewById;

        View findUserPlaceholderViewById = this.findViewById(R.id.description);
        Intrinsics.checkNotNullExpressionValue(findUserPlaceholderViewById, "findViewById(R.id.description)");
        this.descriptionView = (TextView) findUserPlaceholderViewById;

        View findEtcViewById = this.findViewById(R.id.error_view);
        Intrinsics.checkNotNullExpressionValue(findEtcViewById, "findViewById(R.id.error_view)");
        this.errorView = (TextView) findEtcViewById;

        View findPasswordViewById = this.findViewById(R.id.password_container);
        Intrinsics.checkNotNullExpressionValue(findPasswordViewById, "findViewById(R.id.password_container)");
        this.passwordView = (VkAuthPasswordView) findPasswordViewById;
        // Code 0 goes to the password field; the listeners below get 1 and 2, so one listener
        // class is built with a separate code for each of the three sources.
        this.passwordView.c(new AskPasswordClickListener(this, DEFAULT_FLAGS), true);
        ImageTarget<View> imageTarget = SuperappServices.getSuperappImage().getLoadingView();
        Context avatarContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(avatarContext, "context");
        // The image service's loading view is cast to create a loader for this context. The loader
        // is kept for onResult, and its view is placed into the avatar placeholder.
        ImageLoader<View> loader = (ImageLoader)((GlideImageProvider)(Object)imageTarget).createLoader(avatarContext);
        this.avatarLoader = (ImageLoader<View>) loader;
        View findUsrPfViewById = this.findViewById(R.id.profile_avatar_placeholder);
        View loaderView = ((ImageHolder)((ImageLoader)loader)).getView();
        ((VKPlaceholderView)findUsrPfViewById).a(loaderView);
        View findNotMyAccountViewById = this.findViewById(R.id.not_my_account);
        Intrinsics.checkNotNullExpressionValue(findNotMyAccountViewById, "findViewById(R.id.not_my_account)");
        this.notMyAccountView = findNotMyAccountViewById;
        View notMyAccViView = this.notMyAccountView;
        notMyAccViView.setOnClickListener(new AskPasswordClickListener(this, 1));
        View btnViewById = this.findViewById(R.id.next);
        Intrinsics.checkNotNullExpressionValue(btnViewById, "findViewById(R.id.next)");
        this.nextButton = (VkLoadingButton) btnViewById;
        this.nextButton.setOnClickListener(new AskPasswordClickListener(this, 2));
        View grpViewById = this.findViewById(R.id.user_group);
        Intrinsics.checkNotNullExpressionValue(grpViewById, "findViewById(R.id.user_group)");
        this.userGroup = (Group) grpViewById;
    }

    /**
     * Fills the user block: the name as given, the phone after replacement, and the avatar loaded
     * from the URL. It then shows the user group, and shows the not-my-account link only when
     * isNotMyAccountAvailable is true.
     */
    @Override // auth.askpassword.AuthSheetListener
    public void onResult(String userName, String userPhone, String userImageUrl, boolean isNotMyAccountAvailable) {
        this.nameView.setText(userName);

        String phoneContent;
        TextView textView = this.phoneView;
        // Only a non-null phone goes to StringUtils.replace with '*' and the middle dot; a null
        // phone clears the text.
        if (userPhone != null) {
            phoneContent = StringUtils.replace(userPhone, '*', '\u00b7', false, 4);
        } else {
            phoneContent = null;
        }
        textView.setText(phoneContent);

        ImageLoader<View> imageLoader = this.avatarLoader;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The placeholder icon and a colour resolved from vk_placeholder_icon_foreground_secondary
        // are both passed into the image params.
        int i = R.drawable.vk_user_placeholder_icon_64;

        Integer orNull = Integer.valueOf(ContextUtilsKt.resolveColorAttr(context, R.attr.vk_placeholder_icon_foreground_secondary));
        ViewUtils viewUtils = ViewUtils.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");

        Object none = ImageLoader.ImageParams.NONE;

        // Half a dp converted to pixels and the vk_image_border colour also go into the params.
        float dpToPx = ViewUtils.dpToPx(0.5f);
        int attrValue = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_image_border);
        ImageLoader.ImageParams imageParams = new ImageLoader.ImageParams(0.0f, null, true, null, i, null, orNull, null, null, dpToPx, attrValue, null, false, 6571);
        ((GlideImageFactory) imageLoader).showUrl(userImageUrl, imageParams);
        // The group and link stay in these states until onBack hides them.
        ViewUtilsKt.setVisible(this.userGroup);
        ViewUtilsKt.setVisibleOrGone(this.notMyAccountView, isNotMyAccountAvailable);
    }

    /**
     * Prepares a bottom sheet builder asking whether the profile is the user's. It carries the
     * logo tinted with the primary button background colour, the question title, and yes and no
     * buttons that share one ActionDispatcher, tagged NotMyAccount.
     */
    @Override
    public void onCancelled() {
        Drawable drawable;
        BottomSheetBase.Builder builder;
        drawable = AppCompatResources.getDrawable(getContext(), R.drawable.vk_icon_new_logo_vk_56);
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            drawable.mutate();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            drawable.setTint(ContextUtilsKt.resolveColorAttr(context, R.attr.vk_landing_primary_button_background));
        } else {
            drawable = null;
        }

        final SheetState sheetState = SheetState.PARTIAL_EXPAND_HAVE_ACCOUNT;
        // One holder with the PARTIAL_EXPAND_HAVE_ACCOUNT state is shared by the dispatcher and
        // the builder.
        WebViewHolder holder = new WebViewHolder(sheetState, true);
        ActionDispatcher clickListener = new ActionDispatcher(holder, this);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        builder = new BottomSheetBase.Builder(context2, holder);
        SuperappServices.applyTheme(builder);
        BottomSheetBase.BaseBuilder baseBuilder = (BottomSheetBase.Builder) builder
                .icon(drawable)
                .title(R.string.vk_connect_profile_exists_question_vkid)
                .primaryButton(R.string.vk_connect_profile_exists_yes, clickListener);

        // The no label is fetched as a string because secondaryButton here takes text, unlike
        // primaryButton's resource id.
        String string = baseBuilder.context.getString(R.string.vk_connect_profile_exists_no);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(textId)");
        ((BottomSheetBase.Builder) baseBuilder.secondaryButton(string, clickListener)).tag("NotMyAccount");
    }

    @Override
    public void onAttachedToWindow() {
        // The parent's attach runs first; then every attach adds the presenter's auth listener to
        // CallbackConsumer.
        super.onAttachedToWindow();
        AskPasswordPresenter presenter = this.presenter;
        Objects.requireNonNull(presenter);
        CallbackConsumer.add(presenter.authListener);
    }

    /**
     * The presenter gets the data before any text changes. Any result that is not a
     * BaseTokenResult, or one whose tokenData is set, gets the generic description. Only a
     * BaseTokenResult with null tokenData gets the email description with the login highlighted.
     */
    public void setAskPasswordData(TokenResult askPasswordData) {
        String descriptionText;
        Intrinsics.checkNotNullParameter(askPasswordData, "askPasswordData");
        this.presenter.setAskPasswordData(askPasswordData);
        if (!(askPasswordData instanceof BaseTokenResult) || ((BaseTokenResult) askPasswordData).tokenData != null) {
            this.descriptionView.setText(R.string.vk_connect_ask_password_vkid);
            return;
        }

        // The typed login is the result's token (its login field holds the sid the request sends).
        String login = ((BaseTokenResult) askPasswordData).token;
        descriptionText = getContext().getString(R.string.vk_connect_ask_password_by_email, login);
        Intrinsics.checkNotNullExpressionValue(descriptionText, "context.getString(R.stri\u2026password_by_email, login)");
        int indexOf = StringSearch.indexOf(descriptionText, login, 0, false, 4);
        SpannableString spannableString = new SpannableString(descriptionText);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Only the login's characters get the vk_text_primary colour; the rest of the text keeps
        // the view's own colour.
        spannableString.setSpan(new ForegroundColorSpan(ContextUtilsKt.resolveColorAttr(context, R.attr.vk_text_primary)), indexOf, login.length() + indexOf, 0);
        this.descriptionView.setText(spannableString);
    }

    /**
     * Shows the given text as a short toast, since 0 is Toast.LENGTH_SHORT.
     */
    @Override
    public void onLogin(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Toast.makeText(getContext(), text, 0).show();
    }

    /**
     * Undoes onPasswordSent: hides the error text and passes null to drop the error background.
     */
    @Override
    public void onForgotPassword() {
        ViewUtilsKt.setGone(this.errorView);
        this.passwordView.setPasswordBackgroundId(null);
    }

    /**
     * Hides the user block and the link that onResult made visible.
     */
    @Override
    public void onBack() {
        ViewUtilsKt.setGone(this.userGroup);
        ViewUtilsKt.setGone(this.notMyAccountView);
    }

    /**
     * Shows the message in the error view and switches the field to the error background;
     * onForgotPassword reverses both.
     */
    @Override
    public void onPasswordSent(String message) {
        this.errorView.setText(message);
        ViewUtilsKt.setVisible(this.errorView);
        this.passwordView.setPasswordBackgroundId(R.drawable.vk_auth_bg_edittext_error);
    }

    /**
     * Puts the next button into its loading state; onRetryRequested turns it off again.
     */
    @Override
    public void onDismiss() {
        this.nextButton.setLoading(true);
    }

    @Override
    public void onRetryRequested() {
        this.nextButton.setLoading(false);
    }

    /**
     * Completes the presenter before the parent's detach handling, pairing with the registration
     * made in onAttachedToWindow.
     */
    @Override
    public void onDetachedFromWindow() {
        this.presenter.complete();
        super.onDetachedFromWindow();
    }
}
