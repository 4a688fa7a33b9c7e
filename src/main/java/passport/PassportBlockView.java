/*
 * Drives the passport block of the dashboard. The constructor looks up every child view once and
 * prepares the outline provider and the VK Pay profile binder. applyCustomization styles the
 * loading placeholders, and bind fills the real views from a NewPassport payload: profile, VK
 * Combo, VK Pay and the security banner, then refreshes the root layout. Both methods read the
 * same flag bits from the shared DashboardOptionsController (1, 2, 4, 8 and 63), so each
 * placeholder is hidden or shown under the same flag as the view it stands in for. createShimmer
 * and attachPresenter complete the PassportContract methods.
 */
package passport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import b3.IllegalItemException;
import com.vk.auth.passport.WarningLevel;
import com.vk.superapp.ui.shimmer.a_2;
import app.dashboard.DashboardOptionsController;
import app.font.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.superapp.SuperappServices;
import app.holder.ComponentHolder;
import mk.TextColors;
import app.image.ImageHolder;
import app.image.ImageLoader;
import app.ui3.DensityUtils;
import rs.Function0;
import ru.pelraro.mailnews.R;
import ss.Lambda;
import ui.theme.BooleanValue;
import ui.theme.Value;
import ui.theme.SwitchStyle;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;

public final class PassportBlockView implements PassportContract {
    public final DashboardOptionsController flags;
    public final ImageLoader<View> avatarProvider;
    public final LinearLayout passportContainer;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView actionView;
    public final ImageView endIconView;
    public final View vkPayComboContainer;
    public final View vkContainerSeparator;
    public final View vkPayContainer;
    public final View vkComboContainer;
    public final View loadingTitle;
    public final View loadingSubtitle;
    public final View loadingAvatar;
    public final View loadingAction;
    public final ImageView loadingEndIcon;
    public final View loadingVkPayCombo;
    /**
     * Holds a DashboardItemHolder that is built on the first getValue call, which is the security
     * banner step in bind.
     */
    public final Lazy securityPresenter;
    /**
     * Built once and shared, so both icon boxes get the same outline provider object.
     */
    public final Lazy outlineProvider;
    /**
     * Built on the same root layout and avatar loader; bind passes it the profile whenever VK
     * Connect is in the Connected state.
     */
    public final ComponentHolder vkPayBinder;
    public final TextView vkComboCaptionView;
    public final TextView vkComboTextView;
    public final TextView vkPayCaptionView;
    public final TextView vkPayTextView;
    /**
     * Stays null until attachPresenter is called; it is the only field that is not final.
     */
    public PassportPresenter2 presenter;
    public final PassportLayout rootView;
    public final View vkPayComboSeparator;
    public final View loadingVkPayComboSeparator;
    public final View vkPayIconBox;
    public final View vkComboIconBox;
    /**
     * Twelve density-independent units, converted to pixels when the class is loaded.
     */
    public static final float DEFAULT_SPACING = DensityUtils.dp(12.0f);

    public PassportBlockView(PassportLayout rootView, ImageLoader<? extends View> avatarProvider, DashboardOptionsController flags){
        this.rootView = rootView;
        // Unchecked cast so the loader can be given to ComponentHolder. bind also casts it to
        // ImageHolder to reach its view, so the loader passed in must be an ImageHolder too, or
        // bind throws ClassCastException.
        this.avatarProvider = (ImageLoader<View>) avatarProvider;
        this.flags = flags;
        // Every lookup runs once, here. If the layout lacks one of these ids, findViewById returns
        // null and the first call that touches that field throws NullPointerException.
        this.passportContainer = rootView.findViewById(R.id.vk_passport_container);
        this.titleView = rootView.findViewById(R.id.vk_passport_title);
        this.subtitleView = rootView.findViewById(R.id.vk_passport_subtitle);
        this.actionView = rootView.findViewById(R.id.vk_passport_action);
        this.endIconView = rootView.findViewById(R.id.vk_passport_end_icon);
        this.vkComboCaptionView = rootView.findViewById(R.id.vk_dashboard_vkcombo_caption);
        this.vkComboTextView = rootView.findViewById(R.id.vk_dashboard_vkcombo_text);
        this.vkPayCaptionView = rootView.findViewById(R.id.vk_dashboard_vkpay_caption);
        this.vkPayTextView = rootView.findViewById(R.id.vk_dashboard_vkpay_text);
        this.vkPayIconBox = rootView.findViewById(R.id.vk_dashboard_vkpay_icon_box);
        this.vkPayComboContainer = rootView.findViewById(R.id.vk_passport_vkpay_combo_container);
        this.vkContainerSeparator = rootView.findViewById(R.id.vk_passport_container_separator);
        this.vkPayContainer = rootView.findViewById(R.id.vk_passport_vkpay_container);
        this.vkComboContainer = rootView.findViewById(R.id.vk_passport_vkcombo_container);
        this.vkComboIconBox = rootView.findViewById(R.id.vk_dashboard_vkcombo_icon_box);
        this.vkPayComboSeparator = rootView.findViewById(R.id.vk_passport_vkpay_combo_separator);
        this.loadingTitle = rootView.findViewById(R.id.vk_passport_loading_title);
        this.loadingSubtitle = rootView.findViewById(R.id.vk_passport_loading_subtitle);
        this.loadingAvatar = rootView.findViewById(R.id.vk_passport_loading_avatar);
        this.loadingAction = rootView.findViewById(R.id.vk_passport_loading_action);
        this.loadingEndIcon = rootView.findViewById(R.id.vk_passport_loading_end_icon);
        this.loadingVkPayCombo = rootView.findViewById(R.id.vk_passport_loading_vkpay_combo);
        this.loadingVkPayComboSeparator = rootView.findViewById(R.id.vk_passport_loading_vkpay_combo_separator);
        // Creates the security banner holder on first access
        final class PresenterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return new DashboardItemHolder(PassportBlockView.this.rootView, PassportBlockView.this.flags);
            }

            public PresenterFactory() {
                super(0);
            }
        }
        this.securityPresenter = LazyKt.lazy(new PresenterFactory());
        this.outlineProvider = LazyKt.lazy(DefaultShimmerSupplier.INSTANCE);
        // The outline only clips a box once setClipToOutline(true) is set, and bind turns that on
        // for one of the two boxes per binding.
        this.vkComboIconBox.setOutlineProvider((ViewOutlineProvider) outlineProvider.getValue());
        this.vkPayIconBox.setOutlineProvider((ViewOutlineProvider) outlineProvider.getValue());
        this.vkPayBinder = new ComponentHolder(rootView, this.avatarProvider);

    }

    /**
     * Sets up the loading state: placeholder visibility and size from the flags, the card
     * background, then the texts, side margin and end icon taken from the customization.
     */
    @Override
    public void applyCustomization(PassportLayout.Customization passportCustomization) {
        Intrinsics.checkNotNullParameter(passportCustomization, "passportCustomization");
        // Flag 1 pairs with the avatar, 2 with the title and 4 with the subtitle. bind hides the
        // real views under the same bits, so the placeholders and the loaded content stay
        // consistent.
        if(flags.isEnabled(1)){
            ViewUtilsKt.setGone(loadingAvatar);
        } else {
            ViewUtilsKt.setVisible(loadingAvatar);
        }
        if(flags.isEnabled(2)){
            ViewUtilsKt.setGone(loadingTitle);
        } else {
            ViewUtilsKt.setVisible(loadingTitle);
        }
        if(flags.isEnabled(4)){
            ViewUtilsKt.setGone(loadingSubtitle);
        } else {
            ViewUtilsKt.setVisible(loadingSubtitle);
        }
        // The real VK Pay/Combo row is always hidden while loading; bind shows it again unless
        // flag 8 is set.
        ViewUtilsKt.setGone(vkPayComboContainer);
        // With flag 8 the card uses the plain ripple background and drops the separator and the
        // loading pay/combo row. Without it the card uses the top-corners ripple and keeps those
        // placeholders visible below it.
        if(flags.isEnabled(8)){
            passportContainer.setBackground(ContextUtilsKt.getDrawableCompat2(rootView.getContext(),
                            R.drawable.vk_profile_dashboard_passport_ripple));
            ViewUtilsKt.setGone(vkContainerSeparator);
            ViewUtilsKt.setGone(loadingVkPayCombo);
            ViewUtilsKt.setGone(loadingVkPayComboSeparator);
        } else {
            passportContainer.setBackground(ContextUtilsKt.getDrawableCompat2(rootView.getContext(),
                    R.drawable.vk_profile_dashboard_passport_ripple_top_corners));
            ViewUtilsKt.setVisible(vkContainerSeparator);
            ViewUtilsKt.setVisible(loadingVkPayCombo);
            ViewUtilsKt.setVisible(loadingVkPayComboSeparator);
        }
        // Flag 63 makes the loading action 18 dp tall with a 4 dp start margin and tints the
        // loading end icon vk_accent. Otherwise it is 12 dp tall with no margin and tinted
        // vk_icon_secondary. bind applies the same tint choice to the real end icon.
        if(flags.isEnabled(63)){
            ViewUtilsKt.setHeight(loadingAction, DensityUtils.dpValue(18));
            loadingEndIcon.setImageTintList(ColorStateList.valueOf(ContextUtilsKt.resolveColorAttr(rootView.getContext(),
                    R.attr.vk_accent)));
            ViewUtilsKt.setMarginStart(loadingAction, DensityUtils.dpMargin(4));
        } else {
            ViewUtilsKt.setHeight(loadingAction, DensityUtils.dpValue(12));
            loadingEndIcon.setImageTintList(ColorStateList.valueOf(ContextUtilsKt.resolveColorAttr(rootView.getContext(),
                    R.attr.vk_icon_secondary)));
            ViewUtilsKt.setMarginStart(loadingAction, DensityUtils.dpMargin(0));
        }
        // The texts set here can be replaced later: the security step of bind overwrites both with
        // the protect-account string unless flag 32 is set.
        rootView.setTexts(passportCustomization.title, passportCustomization.subtitle);
        rootView.setContainerMarginSide(passportCustomization.containerMarginSide);
        rootView.setEndIcon(passportCustomization.endIcon);
        // Zero means no override, so the end icon keeps its current tint. A fully transparent
        // color (0x00000000) therefore cannot be set this way.
        if(passportCustomization.endIconColor != 0) {
            rootView.setEndIconColor(passportCustomization.endIconColor);
        }
    }

    /**
     * Fills the block in a fixed order: profile, flag-driven visibility and action styling, VK
     * Combo, VK Pay, the security banner, and finally rootView.refresh() so the layout picks up
     * all the changes.
     */
    @Override
    public void bind(PassportData passportData) {
        // Only NewPassport is accepted; any other PassportData subtype throws ClassCastException
        // here.
        PassportData.NewPassport newPassport = (PassportData.NewPassport) passportData;
        VkConnectState profile = newPassport.data.vkConnect;
        // Other connection states skip this call, so the binder keeps whatever profile it was
        // given last.
        if(profile instanceof VkConnectState.Connected) {
            vkPayBinder.bindProfile(((VkConnectState.Connected) profile).profile);
        }
        if(flags.isEnabled(1)){
            ViewUtilsKt.setGone(((ImageHolder) avatarProvider).getView());
        } else {
            ViewUtilsKt.setVisible(((ImageHolder) avatarProvider).getView());
        }
        if(flags.isEnabled(2)){
            ViewUtilsKt.setGone(titleView);
        } else {
            ViewUtilsKt.setVisible(titleView);
        }
        if(flags.isEnabled(4)){
            ViewUtilsKt.setGone(subtitleView);
        } else {
            ViewUtilsKt.setVisible(subtitleView);
        }
        // Flag 8 hides the pay/combo row and both icon boxes. The combo visibility calls further
        // down run later, so for a filled combo the combo icon box ends up visible again even
        // under flag 8.
        if(flags.isEnabled(8)){
            ViewUtilsKt.setGone(vkPayComboContainer);
            ViewUtilsKt.setGone(vkPayIconBox);
            ViewUtilsKt.setGone(vkComboIconBox);
        } else {
            ViewUtilsKt.setVisible(vkPayComboContainer);
            ViewUtilsKt.setVisible(vkPayIconBox);
            ViewUtilsKt.setVisible(vkComboIconBox);
        }
        // Both branches set the text size to 14 (sp for TextView.setTextSize(float)); only the
        // tint and the margins differ. The margins are 2, 3, 0 and 2.5 dp with flag 63, and 0, 0,
        // 0 and -2 dp without it.
        if(flags.isEnabled(63)){
            endIconView.setImageTintList(ColorStateList.valueOf(ContextUtilsKt.resolveColorAttr(rootView.getContext(),
                    R.attr.vk_accent)));
            actionView.setTextSize(14.0f);
                ViewUtilsKt.setMargins(actionView, DensityUtils.dpMargin(2), DensityUtils.dpMargin(3),
                        0, DensityUtils.dpOffset(2.5f));
        } else {
            endIconView.setImageTintList(ColorStateList.valueOf(ContextUtilsKt.resolveColorAttr(rootView.getContext(),
                    R.attr.vk_icon_secondary)));
            actionView.setTextSize(14.0f);
            ViewUtilsKt.setMargins(actionView, 0, 0, 0, DensityUtils.dpOffset(-2.0f));
        }
        // Both states are used without a null check; a null combo or pay state throws when getText
        // is called on it below.
        VkComboData combo = newPassport.data.vkCombo;
        VkPayState vkPay = newPassport.data.vkPay;
        // Every combo state except Hidden counts as filled. When filled, the combo icon box clips
        // and the VK Pay ripple rounds only the left corner. When empty, VK Pay clips its own box
        // and rounds both corners, being alone in the row.
        boolean isComboFilled = !(combo instanceof VkComboData.Hidden);
        int comboBackgroundId = isComboFilled ?
                R.drawable.vk_profile_dashboard_vkpay_ripple_left_corner :
                R.drawable.vk_profile_dashboard_vkpay_ripple_left_right_corners;
        // Exactly one of the two boxes clips to the shared outline at a time.
        vkComboIconBox.setClipToOutline(isComboFilled);
        vkPayIconBox.setClipToOutline(!isComboFilled);
        vkPayContainer.setBackgroundResource(comboBackgroundId);
        // The combo container, its icon box and the separator all follow the same flag, so the VK
        // Pay cell never shows a separator next to an empty slot.
        ViewUtilsKt.setVisibleOrGone(vkComboContainer, isComboFilled);
        ViewUtilsKt.setVisibleOrGone(vkComboIconBox, isComboFilled);
        ViewUtilsKt.setVisibleOrGone(vkPayComboSeparator, isComboFilled);
        vkComboCaptionView.setText(rootView.getContext().getString(R.string.vk_profile_dashboard_vkcombo_caption));
        vkComboTextView.setText(combo.getText());
        // Clicks go through an 800 ms delay wrapper, and the handler is built from this view and
        // the current combo state. The same delay is used for the VK Pay cell below.
        ViewUtilsKt.setClickListenerWithDelay(vkComboContainer, 800L, new FriendEntrypointBlockItem(this, combo));
        // Only Active switches to the primary text color. ProceedTo keeps the view's
        // current color.
        if (combo instanceof VkComboData.Active) {
            TextColors.INSTANCE.applyTextColor(vkComboTextView, R.attr.vk_text_primary);
        }
        vkPayCaptionView.setText(rootView.getContext().getString(R.string.vk_profile_dashboard_vkpay_caption));
        vkPayTextView.setText(vkPay.getText());
        // BindCard and NoVkPay clear the leading icon and its padding and use the accent color.
        // Open clears the icon but leaves the padding as it was.
        if (vkPay instanceof VkPayState.BindCardState || vkPay instanceof VkPayState.NoVkPayState) {
            vkPayTextView.setCompoundDrawablePadding(0);
            vkPayTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            TextColors.INSTANCE.applyTextColor(vkPayTextView, R.attr.vk_accent);
        } else if (vkPay instanceof VkPayState.OpenState) {
            vkPayTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            TextColors.INSTANCE.applyTextColor(vkPayTextView, R.attr.vk_accent);
        } else if (vkPay instanceof VkPayState.HasCardState) {
            vkPayTextView.setCompoundDrawablePadding(DensityUtils.dpMargin(4));
            TextView view = vkPayTextView;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "vkPayText.context");
            kotlin.Lazy lazy = ContextUtilsKt.mainHandler$delegate;
            Drawable tintedDrawable = ContextUtilsKt.getTintedDrawable(context, R.drawable.vk_icon_payment_card_outline_16, ContextUtilsKt.resolveColorAttr(context, R.attr.vk_icon_secondary));
            view.setCompoundDrawablesWithIntrinsicBounds(tintedDrawable, (Drawable) null, (Drawable) null, (Drawable) null);
            TextColors.INSTANCE.applyTextColor(vkPayTextView, R.attr.vk_text_primary);
        }
        ViewUtilsKt.setClickListenerWithDelay(vkPayContainer, 800L, new FriendEntrypointBlockItem(this, vkPay));
        // The first bind builds the holder through the lazy factory; later binds reuse it.
        DashboardItemHolder holder = (DashboardItemHolder) securityPresenter.getValue();
        WarningLevel securityLevel = newPassport.data.vkSecurityInfo;
        Objects.requireNonNull(holder);
        Intrinsics.checkNotNullParameter(securityLevel, "securityInfo");
        // True only when flags 16 and 32 are both set; together with the toggle and the warning
        // level, it decides whether the banner is shown at all.
        boolean isNotificationsDisabled = holder.dashboardOptionsController.isEnabled(16) && holder.dashboardOptionsController.isEnabled(32);
        Objects.requireNonNull(holder.view);
        // The toggle is off when the bridge is null or returns no value. A value that is not a
        // BooleanValue throws ClassCastException on the cast.
        SwitchStyle valueSource = SuperappServices.superappWalletBridge;
        Value currentValue;
        boolean isToggleEnabled = false;
        if (valueSource != null && (currentValue = valueSource.onValue()) != null) {
            isToggleEnabled = ((BooleanValue) currentValue).value;
        }
        // For example, with the toggle on, only flag 16 set and a level other than NO_WARNING, the
        // else branch runs, hides the subtext and the start icon, and shows the action icon.
        if (!isToggleEnabled || isNotificationsDisabled || securityLevel == WarningLevel.NO_WARNING) {
            // Clears the flow type so a hidden banner carries none from an earlier binding.
            holder.view.setFlowTypeField((String) null);
            ViewUtilsKt.setGone(holder.subtextView);
            ViewUtilsKt.setGone(holder.startIconView);
            ViewUtilsKt.setGone(holder.actionIconView);
        } else {
            TextView textView = holder.subtextView;
            Intrinsics.checkNotNullExpressionValue(textView, "tvActionSubtext");
            ViewUtilsKt.setVisibleOrGone(textView, !holder.dashboardOptionsController.isEnabled(16));

            ImageView startIconView = holder.startIconView;
            Intrinsics.checkNotNullExpressionValue(startIconView, "ivStartIcon");
            ViewUtilsKt.setVisibleOrGone(startIconView, !holder.dashboardOptionsController.isEnabled(16));

            ImageView actionIconView = holder.actionIconView;
            Intrinsics.checkNotNullExpressionValue(actionIconView, "ivAction");
            ViewUtilsKt.setVisibleOrGone(actionIconView, !holder.dashboardOptionsController.isEnabled(32));

            holder.subtextView.setText(R.string.vk_security_protect_account_text);
            // The same lazily created drawable is used for both the start icon and the action
            // icon; only their tints are set separately below.
            holder.view.setStartIcon((Drawable) holder.actionIcon.getValue());
            holder.view.setActionIcon((Drawable) holder.actionIcon.getValue());
            int iconColor;
            // Maps the level's ordinal through the holder's mapping table. Case 1 is red, case 2
            // orange and case 3 transparent; any level the table does not map to 1, 2 or 3 throws
            // IllegalItemException.
            switch (DashboardItemHolder.WarningLevelMapping.$EnumSwitchMapping$0[securityLevel.ordinal()]) {
                case 1:
                    Context context2 = holder.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                    iconColor = ContextUtilsKt.getColor(context2, R.color.vk_red_nice);
                    break;
                case 2:
                    Context context3 = holder.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "view.context");
                    iconColor = ContextUtilsKt.getColor(context3, R.color.vk_orange);
                    break;
                case 3:
                    iconColor = android.graphics.Color.TRANSPARENT;
                    break;
                default:
                    throw new IllegalItemException();
            }
            holder.view.setStartIconColor(iconColor);
            holder.view.setActionIconColor(iconColor);
            // Uses the same mapping as the color switch, so cases 1 and 2 get a numbered flow type
            // and case 3 clears it. Unmapped levels never get here because the first switch has
            // already thrown.
            switch (DashboardItemHolder.WarningLevelMapping.$EnumSwitchMapping$0[securityLevel.ordinal()]) {
                case 1:
                    holder.view.setFlowTypeField("warning_level_1");
                    break;
                case 2:
                    holder.view.setFlowTypeField("warning_level_2");
                    break;
                case 3:
                    holder.view.setFlowTypeField((String) null);
                    break;
            }
            boolean showActionEnd = !(holder.dashboardOptionsController.isEnabled(16) && holder.dashboardOptionsController.isEnabled(32));
            int iconEndColor;
            // Cases 1 and 2 tint the end icon vk_accent, case 3 vk_icon_secondary; other levels
            // throw.
            switch (DashboardItemHolder.WarningLevelMapping.$EnumSwitchMapping$0[securityLevel.ordinal()]) {
                case 1:
                case 2:
                    Context context4 = holder.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "view.context");
                    iconEndColor = ContextUtilsKt.resolveColorAttr(context4, R.attr.vk_accent);
                    break;
                case 3:
                    Context context5 = holder.view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "view.context");
                    iconEndColor = ContextUtilsKt.resolveColorAttr(context5, R.attr.vk_icon_secondary);
                    break;
                default:
                    throw new IllegalItemException();
            }
            if (showActionEnd) {
                holder.view.setEndIconColor(iconEndColor);
            }
            // Without flag 32, both title and subtitle are replaced with the protect-account
            // string, overriding the texts set in applyCustomization.
            if (!holder.dashboardOptionsController.isEnabled(32)) {
                PassportLayout passportLayout = holder.view;
                String string = passportLayout.getContext().getString(R.string.vk_security_protect_account_text);
                Intrinsics.checkNotNullExpressionValue(string, "view.context.getString(R\u2026ity_protect_account_text)");
                passportLayout.setTexts(string, string);
            }
        }
        rootView.refresh();
    }

    /**
     * Starts from the shared builder defaults, then replaces the base color with
     * vk_background_hover and lowers the intensity from 1.0 to 0.08.
     */
    @Override
    public a_2.b_2 createShimmer(Context context) {
        a_2.b_2 createShared = PassportContract.ShimmerBuilder.create(context);
        createShared.setBaseColor(ContextUtilsKt.resolveColorAttr(context, R.attr.vk_background_hover));
        return createShared.setIntensity(0.08f);
    }

    /**
     * Only stores the presenter; it is required to be non-null, and calling it again replaces the
     * earlier one.
     */
    @Override
    public void attachPresenter(PassportPresenter2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }
}
