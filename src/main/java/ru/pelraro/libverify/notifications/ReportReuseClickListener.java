/*
 * Sends the report-reuse analytics event from the notification settings screen when a dialog
 * button is clicked.
 */
package ru.pelraro.libverify.notifications;

import android.content.DialogInterface;

import events.ApiEventType;
import events.EventFactory;

import ru.pelraro.libverify.analytics.AnalyticsReporter;

final class ReportReuseClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity.NotificationSettingsFragment fragment;

    public ReportReuseClickListener(SettingsActivity.NotificationSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clicks made while the fragment disallows reporting are dropped without sending any
        // event.
        if (!SettingsActivity.NotificationSettingsFragment.isReportingAllowed(this.fragment)) {
            return;
        }
        // The event carries the fragment's event source; which button was pressed is not recorded.
        AnalyticsReporter.report(this.fragment.getActivity(), EventFactory.create(ApiEventType.UI_NOTIFICATION_SETTINGS_REPORT_REUSE, SettingsActivity.NotificationSettingsFragment.getEventSource(this.fragment)));
    }
}
