/*
 * Builds a confirmation bottom sheet that shows a subscription's price and period, the app icon
 * and a payment-settings link, and reports the user's choice through callbacks. The owner must set
 * webApp, subscriptionInfo, onConfirm and onPaymentSettings before each is read, since reading a
 * null one throws an UninitializedPropertyAccessException. createContent takes all shown text from
 * subscriptionInfo and webApp. The listener set in the constructor and the link span both mark
 * actionHandled before they act, and the base sheet takes its button labels from the overrides at
 * the end.
 */
package app.autobuy;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vk.core.ui.themes.VKPlaceholderView;

import app.bottomsheet.BottomSheetDismissHandler;
import app.bottomsheet.ConfirmationBottomSheet;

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

public final class ConfirmSubscriptionSheet extends ConfirmationBottomSheet {

    public static final int DEFAULT_STATE = 0;

    /**
     * Set to true by the positive-button handler and by the payment-settings link; it is never
     * reset in this class.
     */
    public boolean actionHandled;

    /**
     * Run when the positive button is pressed; it must be assigned by then, because a null value
     * throws instead of being skipped.
     */
    public rs.a_2<kotlin.Unit> onConfirm;

    public rs.a_2<kotlin.Unit> onDismiss;

    /**
     * Run when the payment-settings link in the description is clicked, just before the sheet
     * dismisses itself.
     */
    public rs.a_2<kotlin.Unit> onPaymentSettings;

    /**
     * Supplies the app name for the period text and, through isGame(), picks which of two wordings
     * is used.
     */
    public ApiApplication webApp;

    /**
     * Source of the subscription values shown: version is the vote count, sortOrder the day count,
     * iconUrl the title, launchParams the icon set and updateTime the next billing date.
     */
    public SuperAppItem subscriptionInfo;

    public ConfirmSubscriptionSheet() {
        // Only the positive action is wired; the negative and cancel handlers do nothing, so those
        // paths leave actionHandled as it was.
        listener = new ConfirmationBottomSheet.Listener() {
            @Override
            public void onPositive() {
                ConfirmSubscriptionSheet confirmSubscriptionSheet = ConfirmSubscriptionSheet.this;
                // The flag is set before the callback runs, so it is already true even when
                // onConfirm is missing and the throw below fires.
                confirmSubscriptionSheet.actionHandled = true;
                rs.a_2<kotlin.Unit> function0 = confirmSubscriptionSheet.onConfirm;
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
     * Inflates the layout without attaching it to a parent, fills the period line, title,
     * description link and icon, and returns the root for the base sheet to host. Each read of
     * subscriptionInfo repeats the null check, so an unset value fails at its first read.
     */
    @Override
    public View createContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ImageLoader<ImageView> imageLoader;
        String iconUrl = null;
        View vInflate = LayoutInflater.from(getContext()).inflate(R.layout.vk_layout_confirm_create_subscription_bottom_sheet, (ViewGroup) null, false);
        VKPlaceholderView vKPlaceholderView = (VKPlaceholderView) vInflate.findViewById(R.id.image);
        TextView textView = (TextView) vInflate.findViewById(R.id.title);
        TextView textView2 = (TextView) vInflate.findViewById(R.id.description);
        TextView textView3 = (TextView) vInflate.findViewById(R.id.period);
        // A new dismiss handler bound to this sheet is created each time the content is built.
        dismissHandler = new BottomSheetDismissHandler(this);
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        SuperAppItem superAppItem = this.subscriptionInfo;
        if (superAppItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // Formats the vote count from version with a plural resource; this text is used both in
        // the message and to size the bold span below.
        String quantityString2 = ContextUtilsKt.getQuantityString2(contextRequireContext, R.plurals.vk_votes_plural, superAppItem.version);
        SuperAppItem superAppItem2 = this.subscriptionInfo;
        if (superAppItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        String quantityString22 = ContextUtilsKt.getQuantityString2 (contextRequireContext, R.plurals.vk_days, superAppItem2.sortOrder);
        // The two plural texts are joined with no separator, so the length of str is the sum of
        // their lengths; only that length is used, to place the bold span.
        String str = quantityString2 + quantityString22;
        int i = R.string.vk_miniapp_will_take_votes;
        ApiApplication apiApplication = this.webApp;
        if (apiApplication == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webApp");
            throw null;
        }
        // Games get their own wording; both strings take the same three arguments: app name, votes
        // and days.
        if (apiApplication.isGame()) {
            i = R.string.vk_game_will_take_votes;
        }
        String string = contextRequireContext.getString(i, apiApplication.name, quantityString2, quantityString22);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(string\u2026title, votes, periodDays)");
        // The bold span runs from str.length() plus 3 characters before the end to one character
        // before the end. For example, a 60-character message with a 14-character str bolds
        // indices 43 to 58, so the message must be at least str.length() plus 3 long or setSpan
        // throws.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // Bold the votes and period part at the end of the text
        spannableStringBuilder.setSpan(new StyleSpan(1), (string.length() - str.length()) - 3, string.length() - 1, 33);
        textView3.setText(spannableStringBuilder);
        SuperAppItem superAppItem3 = this.subscriptionInfo;
        if (superAppItem3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // The title view shows subscriptionInfo.iconUrl as text, not as an image.
        textView.setText(superAppItem3.iconUrl);
        // The object from getLoadingView() is cast to the provider type to build a loader, and
        // that loader is later cast to the holder and factory types; each cast must match the
        // runtime type or a ClassCastException is thrown.
        ImageTarget<View> imageTarget = SuperappServices.getSuperappImage().getLoadingView();
        Context contextRequireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext()");
        imageLoader = ((GlideImageProvider) (Object) imageTarget).createLoader(contextRequireContext2);
        SuperAppItem superAppItem4 = this.subscriptionInfo;
        if (superAppItem4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // iconUrl stays null when there is no image set or forSize returns nothing; the size is
        // passed as the plain value 72 with no density conversion.
        ItemImages imageSet = superAppItem4.launchParams;
        if (imageSet != null) {
            WebImageSource imageSizeForSize = imageSet.forSize(72);
            if (imageSizeForSize != null) {
                iconUrl = imageSizeForSize.url;
            }
        }
        // This text is both the last argument of the next-bill message and the length used to find
        // the link within it.
        String string2 = getString(R.string.vk_in_paiment_settings);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.vk_in_paiment_settings)");
        Context contextRequireContext3 = requireContext();
        DateFormatter dateFormatter = DateFormatter.instance;
        Context contextRequireContext4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext4, "requireContext()");
        SuperAppItem superAppItem5 = this.subscriptionInfo;
        if (superAppItem5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            throw null;
        }
        // updateTime is cast to int before it is formatted as the next billing date.
        String string3 = contextRequireContext3.getString(R.string.vk_next_bill_will_payment_settings, DateFormatter.formatDate(contextRequireContext4, (int) superAppItem5.updateTime, false), string2);
        Intrinsics.checkNotNullExpressionValue(string3, "requireContext().getStri\u2026paymentSettings\n        )");
        // The payment settings link is expected at the end of the text
        int length = (string3.length() - string2.length()) - 3;
        // The link starts three characters before the link text's length from the end and stops
        // one before the end. For example, a 50-character message with a 16-character link text
        // gives the span 31 to 49, so the message must be at least the link length plus 3 long.
        int length2 = string3.length() - 1;
        SpannableString spannableString = new SpannableString(string3);
        // A click runs onPaymentSettings, then marks the action handled and dismisses; if
        // onPaymentSettings is unset, the throw happens before the dismissal.
        ClickableSpan paymentSettingsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                rs.a_2<kotlin.Unit> function0 = ConfirmSubscriptionSheet.this.onPaymentSettings;
                if (function0 != null) {
                    function0.invoke();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onPaymentSettings");
                    throw null;
                }
                ConfirmSubscriptionSheet confirmSubscriptionSheet = ConfirmSubscriptionSheet.this;
                confirmSubscriptionSheet.actionHandled = true;
                confirmSubscriptionSheet.dismiss();
            }

            // Draws the link in the theme's accent color without the default underline.
            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                Context contextRequireContext = ConfirmSubscriptionSheet.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                textPaint.setColor(ContextUtilsKt.resolveColorAttr(contextRequireContext, R.attr.vk_accent));
                textPaint.setUnderlineText(false);
            }
        };
        // LinkMovementMethod routes touches to the ClickableSpan; without it the link would be
        // drawn but would not respond.
        textView2.setLinksClickable(true);
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(paymentSettingsSpan, length, length2, 33);
        textView2.setText(spannableString);
        // The image is shown only when iconUrl is non-null and not matched by kotlin.text.StringsKt.isBlank. Otherwise
        // the placeholder is removed (8 = GONE).
        if ((iconUrl == null || kotlin.text.StringsKt.isBlank(iconUrl)) ? false : true) {
            vKPlaceholderView.a(((ImageHolder) imageLoader).getView());
            ImageLoader.ImageParams imageParams = new ImageLoader.ImageParams(14.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, false, 8190);
            ((GlideImageFactory) imageLoader).showUrl(iconUrl, imageParams);
        } else {
            vKPlaceholderView.setVisibility(8);
        }
        return vInflate;
    }

    @Override
    public String getPositiveText() {
        String string = getString(R.string.vk_create_subscription_confirm);

        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_create_subscription_confirm)");
        return string;
    }


    /**
     * The negative button is always shown, labelled by getNegativeText.
     */
    @Override
    public boolean showNegativeButton() {
        return true;
    }

    @Override
    public String getNegativeText() {
        String string = getString(R.string.vk_create_subscription_dismiss);

        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_create_subscription_dismiss)");
        return string;
    }
}
