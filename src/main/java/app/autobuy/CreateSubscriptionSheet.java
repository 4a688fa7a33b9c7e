/*
 * Builds the bottom sheet that asks the user to start a subscription. It shows a title, an
 * optional description, the price and period, either trial terms or the current balance, an icon
 * and a payment-settings link. Whether subscriptionInfo.category is above zero decides the trial
 * case, and createContent, useVerticalButtons and getPositiveText each apply that same test, so
 * the text, the button layout and the button label agree. webApp, subscriptionInfo, onConfirm and
 * onPaymentSettings must be set before they are read, as a null value throws an
 * UninitializedPropertyAccessException.
 */
package app.autobuy;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vk.core.ui.themes.VKPlaceholderView;

import app.bottomsheet.BottomSheetDismissHandler;
import app.bottomsheet.ConfirmationBottomSheet;

import app.ui3.DensityUtils;

import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;

import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;

import app.leaderboard.ApiApplication;
import app.leaderboard.ItemImages;
import app.leaderboard.WebImageSource;
import app.leaderboard.SuperAppItem;

import ru.pelraro.mailnews.R;

import app.superapp.SuperappServices;

import app.ui4.ContextUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.widget.DateFormatter;

public final class CreateSubscriptionSheet extends ConfirmationBottomSheet {

    public static final int DEFAULT_STATE = 0;

    /**
     * Becomes true when the positive button or the payment-settings link is handled; it is never
     * reset in this class.
     */
    public boolean actionHandled;

    /**
     * Invoked from the positive button; a null value throws instead of being skipped.
     */
    public rs.a_2<kotlin.Unit> onConfirm;

    public rs.a_2<kotlin.Unit> onDismiss;

    /**
     * Invoked when the link in the payment-setting text is clicked, just before the sheet
     * dismisses.
     */
    public rs.a_2<kotlin.Unit> onPaymentSettings;

    /**
     * Provides the app name for the fallback title and, through isGame(), picks between the game
     * and mini-app wording.
     */
    public ApiApplication webApp;

    /**
     * Holds the shown subscription data: iconUrl is the title, hash the description, sortOrder the
     * period in days, version the price in votes, category the free days, level the balance,
     * launchParams the icon set and updateTime the next billing date.
     */
    public SuperAppItem subscriptionInfo;

    public CreateSubscriptionSheet() {
        // Only the positive action does anything; the negative and cancel handlers are empty, so
        // they leave actionHandled as it was.
        listener = new ConfirmationBottomSheet.Listener() {
            @Override
            public void onPositive() {
                CreateSubscriptionSheet createSubscriptionSheet = CreateSubscriptionSheet.this;
                // The flag is set first, so it stays true even when onConfirm is missing and the
                // throw follows.
                createSubscriptionSheet.actionHandled = true;
                rs.a_2<kotlin.Unit> function0 = createSubscriptionSheet.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onConfirm");
                    throw null;
                }
            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onCancelled() {
            }
        };
    }

    /**
     * Inflates the layout without a parent, fills six views from webApp and subscriptionInfo, and
     * returns the root for the base sheet. Every read of subscriptionInfo is null-checked again,
     * so the first read of an unset value throws.
     */
    @Override
    public View createContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ImageLoader<ImageView> imageLoader;
        String url;
        String url2;
        View vInflate = LayoutInflater.from(getContext()).inflate(R.layout.vk_layout_redesign_create_subscription_sheet, (ViewGroup) null, false);
        VKPlaceholderView vKPlaceholderView = (VKPlaceholderView) vInflate.findViewById(R.id.image);
        TextView textView = (TextView) vInflate.findViewById(R.id.title);
        TextView textView2 = (TextView) vInflate.findViewById(R.id.description);
        TextView textView3 = (TextView) vInflate.findViewById(R.id.condition);
        TextView textView4 = (TextView) vInflate.findViewById(R.id.balance);
        TextView textView5 = (TextView) vInflate.findViewById(R.id.payment_setting);
        // The loading-view object is cast to the provider type to make a loader, which is later
        // cast to the holder and factory types; a runtime type that does not match throws
        // ClassCastException.
        ImageTarget<View> imageTarget = SuperappServices.getSuperappImage().getLoadingView();
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        imageLoader = ((GlideImageProvider) (Object) imageTarget).createLoader(contextRequireContext);
        dismissHandler = new BottomSheetDismissHandler(this);
        // The game string replaces the mini-app one when isGame() is true; either string is used
        // only when iconUrl is null.
        int i = R.string.vk_subscription_in_miniapp;
        ApiApplication apiApplication = this.webApp;
        if (apiApplication == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webApp");
            throw null;
        }
        if (apiApplication.isGame()) {
            i = R.string.vk_subscription_in_game;
        }
        SuperAppItem superAppItem = this.subscriptionInfo;
        if (superAppItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        String str = superAppItem.iconUrl;
        // Only null triggers the fallback title; an empty or blank iconUrl is shown as it is.
        if (str == null) {
            ApiApplication apiApplication2 = this.webApp;
            if (apiApplication2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webApp");
                throw null;
            }
            str = getString(i, apiApplication2.name);
        }
        textView.setText(str);
        SuperAppItem superAppItem2 = this.subscriptionInfo;
        if (superAppItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // The description is hidden (8 = GONE) when hash is null or kotlin.text.StringsKt.isBlank returns true for it.
        // Otherwise it is shown (0 = VISIBLE).
        textView2.setVisibility((superAppItem2.hash == null || kotlin.text.StringsKt.isBlank(superAppItem2.hash)) ? 8 : 0);
        SuperAppItem superAppItem3 = this.subscriptionInfo;
        if (superAppItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // The text is set even when the view is hidden, so a blank hash still reaches the view.
        textView2.setText(superAppItem3.hash);
        Context contextRequireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
        SuperAppItem superAppItem4 = this.subscriptionInfo;
        if (superAppItem4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // Formats sortOrder as the every-N-days period and version as the vote price; both feed
        // the condition and balance lines below.
        String quantityString2 = ContextUtilsKt.getQuantityString2(contextRequireContext2, R.plurals.vk_subscription_every_days, superAppItem4.sortOrder);
        Context contextRequireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext()");
        SuperAppItem superAppItem5 = this.subscriptionInfo;
        if (superAppItem5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        String quantityString22 = ContextUtilsKt.getQuantityString2(contextRequireContext3, R.plurals.vk_votes_plural, superAppItem5.version);
        SuperAppItem superAppItem6 = this.subscriptionInfo;
        if (superAppItem6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        String string;
        // Trial case, e.g. category 7: the condition line shows the free-days plural for 7 and the
        // balance line shows the price and period that apply after the trial. With category 0 or
        // below, the condition line shows the price and period, and the balance line shows level
        // as a vote count.
        if (superAppItem6.category > 0) {
            Context contextRequireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext4, "requireContext()");
            SuperAppItem superAppItem7 = this.subscriptionInfo;
            if (superAppItem7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
                throw null;
            }
            textView3.setText(ContextUtilsKt.getQuantityString2(contextRequireContext4, R.plurals.vk_subscription_free_days, superAppItem7.category));
            string = getString(R.string.vk_subscription_after, quantityString22, quantityString2);
        } else {
            textView3.setText(getString(R.string.vk_subscription_condition, quantityString22, quantityString2));
            // The balance string takes a single argument, level formatted with the votes plural.
            Object[] objArr = new Object[1];
            Context contextRequireContext5 = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext5, "requireContext()");
            SuperAppItem superAppItem8 = this.subscriptionInfo;
            if (superAppItem8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
                throw null;
            }
            objArr[0] = ContextUtilsKt.getQuantityString2(contextRequireContext5, R.plurals.vk_votes_plural, superAppItem8.level);
            string = getString(R.string.vk_confirm_payment_your_balance, objArr);
        }
        textView4.setText(string);
        SuperAppItem superAppItem9 = this.subscriptionInfo;
        if (superAppItem9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // The requested size is 72 converted by DensityUtils.dp, so the value passed to forSize
        // depends on the screen density.
        ItemImages imageSet = superAppItem9.launchParams;
        WebImageSource imageSizeForSize;
        // The image is hidden when there is no image set, no size matches, or the URL is null or
        // matched by kotlin.text.StringsKt.isBlank.
        if (imageSet != null && (imageSizeForSize = imageSet.forSize(DensityUtils.dp(72))) != null) {
            url2 = imageSizeForSize.url;
        } else {
            url2 = null;
        }
        if (url2 != null && !kotlin.text.StringsKt.isBlank(url2)) {
            vKPlaceholderView.a(((ImageHolder) imageLoader).getView());
            ImageLoader.ImageParams imageParams = new ImageLoader.ImageParams(14.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, false, 8190);
            ((GlideImageFactory) imageLoader).showUrl(url2, imageParams);
        } else {
            // GONE removes the placeholder from the layout rather than leaving empty space.
            vKPlaceholderView.setVisibility(8);
        }
        // The link text is the last argument of both possible messages and also gives the length
        // used to locate the span.
        String string2 = getString(R.string.vk_in_paiment_settings);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.vk_in_paiment_settings)");
        SuperAppItem superAppItem10 = this.subscriptionInfo;
        if (superAppItem10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // Same trial test as above. With a trial, the text gives the next billing date from
        // updateTime cast to int; without one, it says the subscription can be cancelled. Both end
        // in the link text.
        if (superAppItem10.category > 0) {
            Context contextRequireContext6 = requireContext();
            DateFormatter dateFormatter = DateFormatter.instance;
            Context contextRequireContext7 = requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext7, "requireContext()");
            SuperAppItem superAppItem11 = this.subscriptionInfo;
            if (superAppItem11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
                throw null;
            }
            url = contextRequireContext6.getString(R.string.vk_next_bill_will_payment_settings, DateFormatter.formatDate(contextRequireContext7, (int) superAppItem11.updateTime, false), string2);
        } else {
            url = requireContext().getString(R.string.vk_you_can_cancel_subscription_always, string2);
        }
        Intrinsics.checkNotNullExpressionValue(url, "if (hasTrial()) {\n      \u2026aymentSettings)\n        }");
        // The payment settings link is expected at the end of the text
        int length = (url.length() - string2.length()) - 3;
        // The span starts the link length plus 3 before the end and ends one before the end. For
        // example, a 45-character text with a 15-character link gives 27 to 44, and a text shorter
        // than the link length plus 3 makes setSpan throw.
        int length2 = url.length() - 1;
        SpannableString spannableString = new SpannableString(url);
        // A click runs onPaymentSettings, then sets actionHandled and dismisses; an unset callback
        // throws before either happens.
        ClickableSpan paymentSettingsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                rs.a_2<kotlin.Unit> function0 = CreateSubscriptionSheet.this.onPaymentSettings;
                if (function0 != null) {
                    function0.invoke();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onPaymentSettings");
                    throw null;
                }
                CreateSubscriptionSheet createSubscriptionSheet = CreateSubscriptionSheet.this;
                createSubscriptionSheet.actionHandled = true;
                createSubscriptionSheet.dismiss();
            }

            // Colors the link with the theme's accent attribute and removes the underline
            // ClickableSpan draws by default.
            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                Context contextRequireContext = CreateSubscriptionSheet.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                textPaint.setColor(ContextUtilsKt.resolveColorAttr(contextRequireContext, R.attr.vk_accent));
                textPaint.setUnderlineText(false);
            }
        };
        // LinkMovementMethod delivers taps to the ClickableSpan; without it the link would be
        // drawn but not clickable.
        textView5.setLinksClickable(true);
        textView5.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(paymentSettingsSpan, length, length2, 33);
        textView5.setText(spannableString);
        return vInflate;
    }

    /**
     * Stacks the buttons vertically only in the trial case, with category above zero, using the
     * same test as createContent and getPositiveText; calling it before subscriptionInfo is set
     * throws.
     */
    @Override
    public boolean useVerticalButtons() {
        SuperAppItem superAppItem = this.subscriptionInfo;
        if (superAppItem != null) {
            return superAppItem.category > 0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
        throw null;
    }

    /**
     * Returns the try-free label when category is above zero and the plain confirm label
     * otherwise.
     */
    @Override
    public String getPositiveText() {
        SuperAppItem superAppItem = this.subscriptionInfo;
        String string2 = null;
        if (superAppItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // This must stay the same test as in createContent, so the label matches the shown
        // terms.
        boolean hasTrial = superAppItem.category > 0;

        if(hasTrial){
            string2 = getString(R.string.vk_subscription_try_free);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.vk_subscription_try_free)");
        }else if(!hasTrial){
            string2 = getString(R.string.vk_create_subscription_confirm);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.vk_create_subscription_confirm)");
        }else{
            throw new b3.a_2();
        }
        return string2;
    }

    /**
     * The dismiss label does not depend on the trial test.
     */
    @Override
    public String getNegativeText() {
        String string = getString(R.string.vk_create_subscription_dismiss);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_create_subscription_dismiss)");
        return string;
    }
}
