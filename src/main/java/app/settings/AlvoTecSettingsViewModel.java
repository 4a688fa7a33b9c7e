/*
 * Holds the state behind the widget settings screen. Four boolean live values are seeded from
 * WidgetSettings. Each setter writes a live value and a stored preference, starts or stops widget
 * work through AlvoTecInteractor, and logs a click to WidgetClickAnalytics. The activity observes
 * the live values to redraw its switches, and its click listener calls the setters. syncWidget is
 * the shared refresh step after component toggles, and onCleared logs the screen closing.
 */
package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics2.ActionType;
import analytics2.ElementType;
import analytics2.MainSection;
import analytics2.ScreenType;
import analytics2.WidgetClickAnalytics;

import app.news.widget.AlvoTecInteractor;
import app.news.widget.WidgetSettings;

import kotlin.Pair;

import java.util.Objects;

public final class AlvoTecSettingsViewModel extends ViewModel {
    public final WidgetClickAnalytics analytics;
    public final MutableLiveData<Boolean> currencyEnabled;
    public final MutableLiveData<Boolean> alvoTecEnabled;
    public final WidgetSettings preferences;
    public final MutableLiveData<Boolean> searchWidgetEnabled;
    public final AlvoTecInteractor widgetManager;
    public final MutableLiveData<Boolean> weatherEnabled;

    public AlvoTecSettingsViewModel(WidgetSettings widgetSettings, AlvoTecInteractor alvoTecInteractor, WidgetClickAnalytics widgetClickAnalytics, boolean z) {
        this.preferences = widgetSettings;
        this.widgetManager = alvoTecInteractor;
        this.analytics = widgetClickAnalytics;
        // Each live value is seeded from the preference its setter writes, e.g. alvoTecEnabled
        // with searchNotifWidgetShown. Keep the pairs matched when changing either side.
        this.alvoTecEnabled = new MutableLiveData<>(Boolean.valueOf(widgetSettings.isSearchNotifWidgetShown()));
        this.searchWidgetEnabled = new MutableLiveData<>(Boolean.valueOf(widgetSettings.isNewsNotifWidgetShown()));
        this.weatherEnabled = new MutableLiveData<>(Boolean.valueOf(widgetSettings.isNotifCurrenciesShown()));
        this.currencyEnabled = new MutableLiveData<>(Boolean.valueOf(widgetSettings.isNotifWeatherShown()));
        // z decides whether opening the screen counts as a widget click; when true, one SETTINGS
        // click is logged during construction.
        if (z) {
            widgetClickAnalytics.trackWidgetClick(MainSection.SETTINGS);
        }
    }

    /**
     * Live value and preference change first; turning on starts the widget updates, turning off
     * cancels the update work no shown widget needs and the news notification.
     */
    public final void setAlvoTecEnabled(boolean z) {
        // LiveData.setValue must run on the main thread, so this setter is meant for UI-thread
        // callers such as the switch click listener.
        this.searchWidgetEnabled.setValue(Boolean.valueOf(z));
        // The index into WidgetSettings.properties must match the field being written: 1 here, 0
        // for searchWidgetShown, and 2 and 3 for the weather and currencies flags.
        this.preferences.alvoTecShown.setValue(WidgetSettings.properties[1], z);
        if (z) {
            AlvoTecInteractor alvoTecInteractor = this.widgetManager;
            alvoTecInteractor.update();
        } else {
            AlvoTecInteractor alvoTecInteractor2 = this.widgetManager;
            alvoTecInteractor2.scheduleUpdate();
            alvoTecInteractor2.getNotifier().cancelNotification();
        }
        WidgetClickAnalytics widgetClickAnalytics = this.analytics;
        // Fails with NullPointerException before any event is built if the analytics dependency is
        // null.
        Objects.requireNonNull(widgetClickAnalytics);
        String action = ActionType.CLICK.getValue();
        // Four parameters: screen, element, the on/off state under set_news_widget, and the fixed
        // screen name; for example, z=false sends set_news_widget=off.
        Pair[] params = new Pair[4];
        params[0] = ScreenType.SETTINGS.toParam();
        params[1] = ElementType.INFORMER_WIDGET.toParam();
        String status = z ? "on" : "off";
        params[2] = new Pair<>("set_news_widget", status);
        params[3] = new Pair<>("screen_name", "notification_widget");
        widgetClickAnalytics.trackEvent(action, params);
    }

    public final void setSearchWidgetEnabled(boolean z) {
        // Follows setAlvoTecEnabled with the other live value and properties[0]; when switched on,
        // it refreshes only the search widget through updateSearchWidget instead of calling
        // update.
        this.alvoTecEnabled.setValue(Boolean.valueOf(z));
        this.preferences.searchWidgetShown.setValue(WidgetSettings.properties[0], z);
        if (z) {
            this.widgetManager.updateSearchWidget();
        } else {
            AlvoTecInteractor alvoTecInteractor = this.widgetManager;
            // Turning off keeps the same order as the main switch: reschedule first, then cancel
            // the notification, here through getNotificationSender.
            alvoTecInteractor.scheduleUpdate();
            alvoTecInteractor.getNotificationSender().cancelNotification();
        }
        WidgetClickAnalytics widgetClickAnalytics = this.analytics;
        Objects.requireNonNull(widgetClickAnalytics);
        String action = ActionType.CLICK.getValue();
        Pair[] params = new Pair[4];
        params[0] = ScreenType.SETTINGS.toParam();
        params[1] = ElementType.SEARCH_WIDGET.toParam();
        String status = z ? "on" : "off";
        // Same four-parameter event as the main switch, but with SEARCH_WIDGET and the
        // set_search_widget key.
        params[2] = new Pair<>("set_search_widget", status);
        params[3] = new Pair<>("screen_name", "notification_widget");
        widgetClickAnalytics.trackEvent(action, params);
    }

    /**
     * Refreshes only while isNewsNotifWidgetShown is true, so a component toggle made with that
     * flag off is stored but triggers no update.
     */
    public final void syncWidget() {
        if (this.preferences.isNewsNotifWidgetShown()) {
            AlvoTecInteractor alvoTecInteractor = this.widgetManager;
            alvoTecInteractor.update();
        }
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        WidgetClickAnalytics widgetClickAnalytics = this.analytics;
        Objects.requireNonNull(widgetClickAnalytics);
        // ViewModel.onCleared runs when the owner is finished for good, not on rotation, so this
        // CLOSE event is logged once per real exit from the screen.
        widgetClickAnalytics.trackEvent(ActionType.CLOSE.getValue(), ScreenType.SETTINGS.toParam(), new Pair<>("screen_name", "notification_widget"));
    }
}
