// Stand-in for the phone-verification SDK's (libverify) event types (recovered name events.ApiEventType): the
// events its services and settings screens report.
package events;

public enum ApiEventType {
    SERVICE_SMS_RETRIEVER_SMS_RECEIVED,
    UI_NOTIFICATION_SETTINGS_BLOCK,
    UI_NOTIFICATION_SETTINGS_REPORT_REUSE
}
