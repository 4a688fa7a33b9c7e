/*
 * Reasons passed to DefaultAuthBridge.logout, which forwards them to the SDK core's logout.
 */
package app.sdk;

public enum LogoutReason {
    VK_UI,
    USER,
    USER_BANNED,
    USER_DEACTIVATED,
    AT_EXPIRED,
    PHONE_VALIDATION_DECLINED
}
