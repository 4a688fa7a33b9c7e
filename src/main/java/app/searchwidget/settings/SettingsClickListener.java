/*
 * Shared click listener for three settings controls, picked by kind: 0 is the main add or remove
 * button, 1 goes back, and any other value opens city selection. The main button reads the current
 * WidgetState from the view model. For a homescreen widget not yet added, it asks the widget
 * manager to pin one, or raises the instruction event when pinning is unavailable. For the
 * notification, it either hides it and posts a toast, or launches a coroutine to add it. City
 * selection stores a flag so this path requests the permission only while that flag is false.
 */
package app.searchwidget.settings;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import bt.f1_2;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.cityselect.ui.CitySelectActivity;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

import app.permission.PermissionRequester;

import app.widget7.WidgetPrefs;

import prefs.delegates.BooleanPrefDelegate;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * 0 is the main button and 1 is back; every other value takes the city selection branch.
     */
    public final int kind;
    public final SettingsActivity owner;

    public SettingsClickListener(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.owner = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Uses the activity's normal back handling, so the tap acts like the system back
                // key.
                this$0.onBackPressed();
                return;
            } else {
                // City selection: ask for the location permission once, afterwards open the city picker
                SettingsActivity this$0 = this.owner;
                SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Throws NullPointerException if permissionConfig is unset, before the flag is
                // read.
                Objects.requireNonNull(this$0.permissionConfig);
                BooleanPrefDelegate geoPermissionRequested = this$0.getSettingsState().geoPermissionRequested;
                KProperty[] delegatedProperties = WidgetPrefs.delegatedProperties;
                // Index 4 of WidgetPrefs.delegatedProperties pairs with the geo permission flag.
                if (!geoPermissionRequested.getValue(delegatedProperties[4])) {
                    // The flag is set before the request, so any later tap goes straight to the
                    // city picker whatever the user answered; GrantedCallback is handed to the
                    // requester along with the launcher.
                    this$0.getSettingsState().geoPermissionRequested.setValue(delegatedProperties[4], true);
                    ((PermissionRequester) this$0.permissionConfig.notifierLazy.getValue()).requestPermission(this$0.permissionLauncher, new GrantedCallback(this$0));
                } else {
                    Objects.requireNonNull(CitySelectActivity.Companion);
                    Intent intent = new Intent(this$0, CitySelectActivity.class);
                    // The picker receives the denied-forever message as a string resource id
                    // extra.
                    intent.putExtra("extra_geo_message", R.string.searchwidget_city_select_denied_forever_message);
                    this$0.startActivity(intent);
                }
                return;
            }
        }
        // Main button: pins the homescreen widget or adds/removes the notification
        SettingsActivity this$0 = this.owner;
        SettingsActivity.IntentFactory intentFactory = SettingsActivity.IntentFactory;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SearchWidgetSettingsViewModel searchWidgetSettingsViewModel = this$0.viewModel;
        if (searchWidgetSettingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A null state ends the click with no effect.
        WidgetState value = searchWidgetSettingsViewModel.state.getValue();
        if (value != null) {
            if (value instanceof WidgetState.Homescreen) {
                // An already added homescreen widget makes the button do nothing.
                if (!((WidgetState.Homescreen) value).isAdded) {
                    if (searchWidgetSettingsViewModel.widgetManager.canPinWidget()) {
                        Context appContext = searchWidgetSettingsViewModel.appContext;
                        Intrinsics.checkNotNullParameter(appContext, "context");
                        // The PendingIntent brings the pin success action back to
                        // SettingsActivity.
                        Intent intent = new Intent(appContext, SettingsActivity.class);
                        intent.setAction("action_pin_app_widget_success");
                        // Request code 0 and fixed flags, so every pin request builds the same
                        // PendingIntent.
                        PendingIntent activity = PendingIntent.getActivity(appContext, 0, intent, 201326592);
                        searchWidgetSettingsViewModel.widgetManager.requestPin(activity);
                    } else {
                        // Unit is posted as a one-off signal; SettingsObserver turns a Unit value
                        // into an InstructionFragment.
                        searchWidgetSettingsViewModel.showInstructionEvent.setValue(Unit.INSTANCE);
                    }
                }
            } else if (value instanceof WidgetState.Notification) {
                if (((WidgetState.Notification) value).isAdded) {
                    // Hidden is set before updateState so the recomputed state already sees it.
                    searchWidgetSettingsViewModel.getUpdateScheduler().setWidgetHidden(true);
                    searchWidgetSettingsViewModel.updateState();
                    Integer icon = R.drawable.searchwidget_ic_settings_delete;
                    // Delivered as a ToastMessage with the delete icon.
                    searchWidgetSettingsViewModel.toastSource.setValue(new ToastMessage(R.string.searchwidget_settings_toast_notif_removed, icon));
                } else {
                    f1_2 pendingJob = searchWidgetSettingsViewModel.pendingJob;
                    // A new job replaces the stored one only when there is none or it is no
                    // longer active. Otherwise the tap starts nothing.
                    if (pendingJob == null || !pendingJob.b()) {
                        // The result is stored in pendingJob so the check above sees it on the
                        // next tap; GlobalScope ties the coroutine to no lifecycle, so leaving the
                        // activity does not cancel it.
                        searchWidgetSettingsViewModel.pendingJob = bs.c_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, null, 0, new MainButtonCoroutine(searchWidgetSettingsViewModel, null), 3, null);
                    }
                }
            }
        }
    }
}
