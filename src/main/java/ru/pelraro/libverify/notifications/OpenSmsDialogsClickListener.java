/*
 * Opens the SMS dialogs screen when its preference is clicked.
 */
package ru.pelraro.libverify.notifications;

import android.content.Intent;
import android.preference.Preference;

final class OpenSmsDialogsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.NotificationSettingsFragment fragment;

    public OpenSmsDialogsClickListener(SettingsActivity.NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // A fragment with no activity has no context to start from, so nothing is launched and
        // false reports the click as unhandled.
        if (this.fragment.getActivity() == null) {
            return false;
        }
        // The fragment's activity is both the launching context and the target's package context.
        this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), SmsDialogsActivity.class));
        return true;
    }
}
