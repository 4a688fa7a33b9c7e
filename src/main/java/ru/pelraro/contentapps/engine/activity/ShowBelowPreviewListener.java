/*
 * Writes the toggle state to the shared preferences on every change. apply() saves to disk
 * asynchronously, but readers of the same SharedPreferences object see the new value at once.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.widget.CompoundButton;

import ru.pelraro.contentapps.engine.managers.SettingsManager;

/** SettingsSharingWidget's toggle: whether the sharing widget is shown below the preview ("shw_below_preview"). */
final class ShowBelowPreviewListener implements CompoundButton.OnCheckedChangeListener {
    private final Activity activity;

    ShowBelowPreviewListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsManager.getPrefs().edit().putBoolean("shw_below_preview", isChecked).apply();
    }
}
