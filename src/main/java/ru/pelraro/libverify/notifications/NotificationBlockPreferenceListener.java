/*
 * Handles a click on the notification-blocking preference by attaching a change listener. That
 * listener reports each newly chosen value as an analytics event, tagged with the fragment's event
 * source, whenever the fragment allows reporting.
 */
package ru.pelraro.libverify.notifications;

import android.preference.Preference;

import events.ApiEventType;
import events.EventFactory;

import ru.pelraro.libverify.analytics.AnalyticsReporter;

final class NotificationBlockPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.NotificationSettingsFragment fragment;

    public NotificationBlockPreferenceListener(SettingsActivity.NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        // Each click installs a new change listener, which replaces any earlier one. Values are
        // therefore reported only after the preference has been clicked at least once.
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() { // from class: ru.pelraro.libverify.notifications.NotificationBlockPreferenceListener.1

            @Override // android.preference.Preference.OnPreferenceChangeListener
            public final boolean onPreferenceChange(Preference preference2, Object obj) {
                // When reporting is not allowed, the change is accepted without being reported.
                if (!SettingsActivity.NotificationSettingsFragment.isReportingAllowed(NotificationBlockPreferenceListener.this.fragment)) {
                    return true;
                }
                // The new value is read from its string form and parsed as an int, so a
                // non-numeric value throws NumberFormatException here. Returning true lets the
                // preference keep the new value.
                AnalyticsReporter.report(NotificationBlockPreferenceListener.this.fragment.getActivity(), EventFactory.createWithValue(ApiEventType.UI_NOTIFICATION_SETTINGS_BLOCK, SettingsActivity.NotificationSettingsFragment.getEventSource(NotificationBlockPreferenceListener.this.fragment), Integer.valueOf(Integer.parseInt(obj.toString()))));
                return true;
            }
        });
        // Returning true marks the click as handled.
        return true;
    }
}
