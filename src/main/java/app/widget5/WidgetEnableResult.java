package app.widget5;

/**
 * Possible results of attempts to enable widget.
 */
public enum WidgetEnableResult {
    /**
     * Widget enabled.
     */
    SUCCESS,

    /**
     * Widget was already enabled.
     */
    ALREADY_ENABLED,

    /**
     * Notifications are disabled.
     */
    NOTIFICATIONS_DISABLED,

    /**
     * Widget was disabled by the user.
     */
    DISABLED_BY_USER,

    /**
     * Duplication check timed out.
     */
    DUPLICATION_CHECKING_TIMEOUT
}
