/*
 * One LiveData observer class renders four kinds of view model output on SettingsActivity, chosen
 * by kind. Kind 0 restyles the main button from a WidgetState and kind 1 shows a ToastMessage.
 * Kind 2 updates the city selection label from a LabelState, and any other kind opens
 * InstructionFragment on a Unit event. Each branch casts the incoming object to the type it
 * expects, so each kind must only observe data of that type. The branches that use the binding
 * also need the activity's binding to be set.
 */
package app.searchwidget.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.ui.support.ContextUtilsKt;
import app.ui.bindings.ViewPagerBinding;

import ru.pelraro.mailnews.R;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

public final class SettingsObserver implements Observer {
    /**
     * 0 main button, 1 toast, 2 city label; anything else opens the instruction sheet.
     */
    public final int kind;
    public final SettingsActivity owner;

    public SettingsObserver(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.owner = settingsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    SettingsActivity this$0 = this.owner;
                    Unit unit = (Unit) obj;
                    SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // A new sheet is shown for every event, with no tag.
                    new InstructionFragment().show(this$0.getSupportFragmentManager(), null);
                    return;
                } else {
                    // City selection label: loading indicator and icon for the current state
                    SettingsActivity activity = this.owner;
                    LabelState labelState = (LabelState) obj;
                    ViewPagerBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View loading = binding.progressBar;
                    Intrinsics.checkNotNullExpressionValue(loading, "settingsCitySelectLoading");
                    boolean isLoading = labelState instanceof LabelState.Loading;
                    // Visible (0) only while loading, otherwise gone (8) so it takes no space.
                    loading.setVisibility(isLoading ? 0 : 8);
                    // Stays null for Loading, which clears the start drawable.
                    Integer iconRes = null;
                    if (!isLoading) {
                        int icon;
                        if (labelState instanceof LabelState.Data) {
                            icon = R.drawable.searchwidget_ic_geo;
                        } else {
                            if (!(labelState instanceof LabelState.Error)) {
                                // A LabelState subclass other than the three listed reaches this
                                // line and throws.
                                throw new NoWhenBranchMatchedException();
                            }
                            icon = R.drawable.searchwidget_ic_attention;
                        }
                        iconRes = icon;
                    }
                    AppCompatTextView citySelect = binding.titleView;
                    // The label is shown in every state, including Loading.
                    citySelect.setText(labelState.getLabel());
                    // A null icon becomes resource 0, which sets no drawable.
                    citySelect.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes != null ? iconRes.intValue() : 0, 0, 0, 0);
                    return;
                }
            }
            SettingsActivity activity = this.owner;
            ToastMessage message = (ToastMessage) obj;
            SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
            // Showing the message is left to the activity.
            activity.showToast(message);
            return;
        }
        // Main button appearance for the current widget state
        SettingsActivity activity = this.owner;
        WidgetState state = (WidgetState) obj;
        ViewPagerBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean isHomescreen = state instanceof WidgetState.Homescreen;
        // Starts as the add background; only the added homescreen and added notification branches
        // replace it.
        int background = R.drawable.searchwidget_background_settings_main_button_add;
        int colorRes;
        int iconRes;
        // Null means the button shows text only, as for a homescreen widget that cannot be pinned.
        Number icon;
        int textRes;
        if (isHomescreen) {
            WidgetState.Homescreen homescreen = (WidgetState.Homescreen) state;
            // Not added uses the inverse text color, and pin support chooses between the add icon
            // with its text and the how-to text with no icon.
            if (!homescreen.isAdded) {
                colorRes = ContextUtilsKt.resolveThemeAttr(activity, android.R.attr.textColorPrimaryInverse);
                if (homescreen.isRequestPinAppSupported) {
                    icon = R.drawable.searchwidget_ic_settings_add;
                    textRes = R.string.searchwidget_settings_homescreen_not_added;
                } else {
                    textRes = R.string.searchwidget_settings_homescreen_how_to;
                    icon = null;
                }
            } else {
                // Added homescreen gets the secondary text color, the added icon and the added
                // background.
                textRes = R.string.searchwidget_settings_homescreen_added;
                colorRes = ContextUtilsKt.resolveThemeAttr(activity, android.R.attr.textColorSecondary);
                iconRes = R.drawable.searchwidget_ic_settings_added;
                background = R.drawable.searchwidget_background_settings_main_button_added;
                icon = iconRes;
            }
        } else {
            // Any other WidgetState subclass throws.
            if (!(state instanceof WidgetState.Notification)) {
                throw new NoWhenBranchMatchedException();
            }
            if (!((WidgetState.Notification) state).isAdded) {
                colorRes = ContextUtilsKt.resolveThemeAttr(activity, android.R.attr.textColorPrimaryInverse);
                icon = R.drawable.searchwidget_ic_settings_add;
                textRes = R.string.searchwidget_settings_notification_not_added;
            } else {
                // Added notification uses the red color and the delete background; here colorRes
                // holds a color resource rather than a resolved theme attribute, and both go
                // through resolveColor.
                textRes = R.string.searchwidget_settings_notification_added;
                iconRes = R.drawable.searchwidget_ic_settings_delete;
                colorRes = R.color.searchwidget_widget_settings_red;
                background = R.drawable.searchwidget_background_settings_main_button_delete;
                icon = iconRes;
            }
        }
        binding.contentContainer.setBackgroundResource(background);
        // 8 dp only for an added homescreen widget; every other state uses 10 dp, including an
        // added notification.
        binding.contentContainer.setElevation(ContextUtilsKt.dpToPx(activity, !isHomescreen || !((WidgetState.Homescreen) state).isAdded ? 10 : 8));
        Drawable drawable;
        // The icon is tinted with the same color as the text; if there is no icon or it cannot be
        // loaded, no drawable is set.
        if (icon != null && (drawable = activity.getDrawable(icon.intValue())) != null) {
            drawable.setTint(ContextUtilsKt.resolveColor(activity, colorRes));
        } else {
            drawable = null;
        }
        TextView buttonText = binding.messageView;
        buttonText.setTextColor(ContextUtilsKt.resolveColor(activity, colorRes));
        // setText receives the string resource id chosen above.
        buttonText.setText(textRes);
        buttonText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }
}
