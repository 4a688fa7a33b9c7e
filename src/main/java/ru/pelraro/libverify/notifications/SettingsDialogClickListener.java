/*
 * Shows the fragment's dialog when its preference is clicked.
 */
package ru.pelraro.libverify.notifications;

import android.app.Dialog;
import android.preference.Preference;

final class SettingsDialogClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.NotificationSettingsFragment fragment;

    public SettingsDialogClickListener(SettingsActivity.NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // The dialog is fetched from the fragment on every click. When the fragment supplies none,
        // nothing is shown and false reports the click as unhandled.
        Dialog dialog = SettingsActivity.NotificationSettingsFragment.getDialog(this.fragment);
        if (dialog == null) {
            return false;
        }
        dialog.show();
        return true;
    }
}
