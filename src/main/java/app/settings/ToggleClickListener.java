/*
 * One click listener class serves several controls of the widget settings activity, chosen by
 * index. Index 0 finishes the activity, 1 and 2 handle the search and main switches, 3 handles
 * weather, and any other value handles currencies. Each switch branch reads the switch's new
 * checked state and passes it to AlvoTecSettingsViewModel, whose live values the activity
 * observes. On Android 13 and later, turning the main or search switch on without notification
 * permission first stores off, then hands requestPermission an action that would turn it on and
 * keeps that action in pendingCallback.
 */
package app.settings;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import analytics2.ActionType;
import analytics2.ElementType;
import analytics2.ScreenType;
import analytics2.WidgetClickAnalytics;

import app.news.widget.WidgetSettings;

import kotlin.Pair;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.ui.settings.AlvoTecSettingsActivity;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; every value above 3 takes the currencies branch.
     */
    public final /* synthetic */ int index;
    public final /* synthetic */ AlvoTecSettingsActivity activity;

    public /* synthetic */ ToggleClickListener(AlvoTecSettingsActivity alvoTecSettingsActivity, int i) {
        this.index = i;
        this.activity = alvoTecSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        // Shared on value for the component events; the off value is written inline.
        String str = "on";
        if (i != 0) {
            if (i == 1) {
                AlvoTecSettingsActivity alvoTecSettingsActivity = this.activity;
                AlvoTecSettingsActivity.Companion companion = AlvoTecSettingsActivity.Companion;
                Intrinsics.checkNotNullParameter(alvoTecSettingsActivity, "this$0");
                // CompoundButton toggles before calling the click listener, so isChecked is
                // already the switch's new state.
                boolean isChecked = alvoTecSettingsActivity.getSearchSwitcher().isChecked();
                // API 33 is Android 13, where posting notifications needs a runtime permission.
                // Below it, when switching off, or when permission is held, the value goes
                // straight to the ViewModel; for example, SDK 34 with the switch on and no
                // permission takes the else branch.
                if (Build.VERSION.SDK_INT < 33 || !isChecked || alvoTecSettingsActivity.getNotificationChecker().hasPermission()) {
                    alvoTecSettingsActivity.getViewModel().setSearchWidgetEnabled(isChecked);
                } else {
                    // Keep the switch off until the notification permission is granted
                    alvoTecSettingsActivity.getViewModel().setSearchWidgetEnabled(false);
                    // The same action object goes to requestPermission and to pendingCallback, so
                    // the activity holds the exact instance that was handed out.
                    EnableAlvoTecAction enableAlvoTecAction = new EnableAlvoTecAction(alvoTecSettingsActivity);
                    alvoTecSettingsActivity.getNotificationChecker().requestPermission(alvoTecSettingsActivity.permissionRequest, enableAlvoTecAction);
                    alvoTecSettingsActivity.pendingCallback = enableAlvoTecAction;
                }
            } else if (i == 2) {
                AlvoTecSettingsActivity alvoTecSettingsActivity2 = this.activity;
                AlvoTecSettingsActivity.Companion companion2 = AlvoTecSettingsActivity.Companion;
                Intrinsics.checkNotNullParameter(alvoTecSettingsActivity2, "this$0");
                // Same pattern as the search switch, using the main switch, setAlvoTecEnabled, and
                // its own deferred action.
                boolean isChecked2 = alvoTecSettingsActivity2.getMainSwitcher().isChecked();
                if (Build.VERSION.SDK_INT < 33 || !isChecked2 || alvoTecSettingsActivity2.getNotificationChecker().hasPermission()) {
                    alvoTecSettingsActivity2.getViewModel().setAlvoTecEnabled(isChecked2);
                } else {
                    // Keep the switch off until the notification permission is granted
                    alvoTecSettingsActivity2.getViewModel().setAlvoTecEnabled(false);
                    // The action's invoke calls setAlvoTecEnabled(true), matching this branch's
                    // setter.
                    EnableSearchWidgetAction enableSearchWidgetAction = new EnableSearchWidgetAction(alvoTecSettingsActivity2);
                    alvoTecSettingsActivity2.getNotificationChecker().requestPermission(alvoTecSettingsActivity2.permissionRequest, enableSearchWidgetAction);
                    alvoTecSettingsActivity2.pendingCallback = enableSearchWidgetAction;
                }
            } else if (i == 3) {
                AlvoTecSettingsActivity alvoTecSettingsActivity3 = this.activity;
                AlvoTecSettingsActivity.Companion companion3 = AlvoTecSettingsActivity.Companion;
                Intrinsics.checkNotNullParameter(alvoTecSettingsActivity3, "this$0");
                boolean isChecked3 = alvoTecSettingsActivity3.getWeatherSwitcher().isChecked();
                // Component switches need no permission check; they only change a stored flag and
                // refresh the widget.
                AlvoTecSettingsViewModel viewModel = alvoTecSettingsActivity3.getViewModel();
                // Writes the live value and preference directly rather than through a ViewModel
                // setter, then calls syncWidget, which updates only while the news widget
                // preference is on.
                viewModel.currencyEnabled.setValue(Boolean.valueOf(isChecked3));
                viewModel.preferences.weatherNotifShown.setValue(WidgetSettings.properties[2], isChecked3);
                viewModel.syncWidget();
                WidgetClickAnalytics widgetClickAnalytics = viewModel.analytics;
                Objects.requireNonNull(widgetClickAnalytics);
                ActionType actionType = ActionType.CLICK;
                // For example, unchecking sends set_weather_component=off with the INFORMER_WIDGET
                // element and the fixed screen name.
                widgetClickAnalytics.trackEvent(actionType.getValue(), ScreenType.SETTINGS.toParam(), ElementType.INFORMER_WIDGET.toParam(), new Pair<>("set_weather_component", !isChecked3 ? "off" : str), new Pair<>("screen_name", "notification_widget"));
            } else {
                AlvoTecSettingsActivity alvoTecSettingsActivity4 = this.activity;
                AlvoTecSettingsActivity.Companion companion4 = AlvoTecSettingsActivity.Companion;
                Intrinsics.checkNotNullParameter(alvoTecSettingsActivity4, "this$0");
                // Default branch: any index other than 0–3, read from the currencies switch.
                boolean isChecked4 = alvoTecSettingsActivity4.getCurrenciesSwitcher().isChecked();
                AlvoTecSettingsViewModel viewModel2 = alvoTecSettingsActivity4.getViewModel();
                viewModel2.weatherEnabled.setValue(Boolean.valueOf(isChecked4));
                viewModel2.preferences.currenciesNotifShown.setValue(WidgetSettings.properties[3], isChecked4);
                // As in the weather branch, whether this refreshes anything depends on the news
                // widget preference.
                viewModel2.syncWidget();
                WidgetClickAnalytics widgetClickAnalytics2 = viewModel2.analytics;
                Objects.requireNonNull(widgetClickAnalytics2);
                ActionType actionType2 = ActionType.CLICK;
                widgetClickAnalytics2.trackEvent(actionType2.getValue(), ScreenType.SETTINGS.toParam(), ElementType.INFORMER_WIDGET.toParam(), new Pair<>("set_currency_component", !isChecked4 ? "off" : str), new Pair<>("screen_name", "notification_widget"));
            }
        } else {
            Activity activity = this.activity;
            AlvoTecSettingsActivity.Companion companion5 = AlvoTecSettingsActivity.Companion;
            // Index 0 only finishes the activity; nothing is stored or logged.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.finish();
        }
    }
}
