/*
 * One switch listener class serves six widget settings toggles, chosen by kind. On each change it
 * stores the new checked value and refreshes the real widget through the view model. It then
 * mirrors the change on the matching preview in the owning activity, so the preview matches
 * without being rebuilt. Kinds 0 to 2 act on the homescreen preview and all others on the
 * notification preview. The activity's viewModel must be assigned before any toggle fires; a
 * missing preview only skips the preview update.
 */
package app.searchwidget.settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import app.widget7.WidgetPrefs;

import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;
import ru.pelraro.search.searchwidget.ui.widget.ConfigurableHomescreenWidget;
import ru.pelraro.search.searchwidget.ui.widget.ConfigurableNotificationView;

import ui.binding.MultiLayoutBinding;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the toggle: 0 homescreen currencies, 1 homescreen search field, 2 homescreen
     * external, 3 notification currencies, 4 notification weather; any other value is handled as
     * notification external.
     */
    public final int kind;
    public final SettingsActivity owner;

    public SettingsCheckedListener(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.owner = settingsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this$0.viewModel;
                if (searchWidgetSettingsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The delegate is given the KProperty at index 2 of
                // WidgetPrefs.delegatedProperties. Each preference here uses its own index (0
                // weather, 1 notification currencies, 2 homescreen currencies, 3 search field), so
                // any change must follow the WidgetPrefs order.
                searchWidgetSettingsViewModel.prefs.showHomescreenCurrencies.setValue(WidgetPrefs.delegatedProperties[2], isChecked);
                // Called after the preference is written so the widget refresh sees the new value.
                searchWidgetSettingsViewModel.updateWidget();
                // The preview may not exist; then only the stored value and the real widget
                // change.
                SettingsWidgetView settingsWidgetView = this$0.homescreenPreview;
                // The content cast requires homescreenPreview to be a non-notification
                // SettingsWidgetView, whose content is a ConfigurableHomescreenWidget.
                if (settingsWidgetView != null) {
                    ((ConfigurableHomescreenWidget) settingsWidgetView.content).setCurrenciesVisibility(isChecked);
                    return;
                }
                return;
            }
            case 1: {
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this$0.viewModel;
                if (searchWidgetSettingsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Index 3 pairs with the search field preference; the write comes before the
                // refresh, as in case 0.
                searchWidgetSettingsViewModel.prefs.showHomescreenSearchField.setValue(WidgetPrefs.delegatedProperties[3], isChecked);
                searchWidgetSettingsViewModel.updateWidget();
                SettingsWidgetView settingsWidgetView = this$0.homescreenPreview;
                if (settingsWidgetView != null) {
                    ((ConfigurableHomescreenWidget) settingsWidgetView.content).setSearchFieldVisibility(isChecked);
                    return;
                }
                return;
            }
            case 2: {
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this$0.viewModel;
                if (searchWidgetSettingsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // This toggle goes through setShowHomescreenExternal instead of writing a delegate
                // and calling updateWidget here.
                searchWidgetSettingsViewModel.setShowHomescreenExternal(isChecked);
                SettingsWidgetView settingsWidgetView = this$0.homescreenPreview;
                if (settingsWidgetView != null) {
                    ((ConfigurableHomescreenWidget) settingsWidgetView.content).setExternalVisibility(isChecked);
                    return;
                }
                return;
            }
            case 3: {
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this$0.viewModel;
                if (searchWidgetSettingsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Index 1 pairs with the notification currencies preference.
                searchWidgetSettingsViewModel.prefs.showNotificationCurrencies.setValue(WidgetPrefs.delegatedProperties[1], isChecked);
                searchWidgetSettingsViewModel.updateWidget();
                SettingsWidgetView settingsWidgetView = this$0.notificationPreview;
                // The notification preview's content is a MultiLayoutBinding, and its second
                // element is the ConfigurableNotificationView that gets updated.
                if (settingsWidgetView != null) {
                    ((ConfigurableNotificationView) ((MultiLayoutBinding) settingsWidgetView.content).second).setCurrenciesVisibility(isChecked);
                    return;
                }
                return;
            }
            case 4: {
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this$0.viewModel;
                if (searchWidgetSettingsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Index 0 pairs with the notification weather preference.
                searchWidgetSettingsViewModel.prefs.showNotificationWeather.setValue(WidgetPrefs.delegatedProperties[0], isChecked);
                searchWidgetSettingsViewModel.updateWidget();
                SettingsWidgetView settingsWidgetView = this$0.notificationPreview;
                if (settingsWidgetView != null) {
                    ((ConfigurableNotificationView) ((MultiLayoutBinding) settingsWidgetView.content).second).setWeatherVisibility(isChecked);
                    return;
                }
                return;
            }
            // Reached for kind 5 and for any other value not listed above.
            default: {
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this$0.viewModel;
                if (searchWidgetSettingsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // This toggle skips the delegates and writes the raw "show_external_key" boolean
                // through a SharedPreferences editor.
                SharedPreferences.Editor editor = searchWidgetSettingsViewModel.prefs.preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("show_external_key", isChecked);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the updateWidget that follows already reads the new value.
                editor.apply();
                searchWidgetSettingsViewModel.updateWidget();
                SettingsWidgetView settingsWidgetView = this$0.notificationPreview;
                if (settingsWidgetView != null) {
                    ((ConfigurableNotificationView) ((MultiLayoutBinding) settingsWidgetView.content).second).setExternalVisibility(isChecked);
                    return;
                }
                return;
            }
        }
    }
}
