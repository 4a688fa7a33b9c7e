package events;

/**
 * The events of the sign-in funnel that Analytics tracks. The one place
 * of a type the code also names stats.AuthEvent, stats.AuthEventItem.AuthEvent, stat.AuthEvent,
 * app.auth.event.AuthEvent and AuthEvent.Type.
 */
public final class AuthEvent {

    private AuthEvent() {
    }

    public enum AuthEventType {
        ACCESS_TOKEN_PROVIDED,
        ALERT_SMS_ALREADY_SEND,
        ALERT_VERIFICATION_CODE_ERROR,
        AUTH_BY_BUTTON,
        AUTH_BY_LOGIN,
        AUTH_BY_OAUTH,
        AUTH_BY_PHONE,
        AUTH_BY_UNKNOWN,
        AUTH_FAST_SILENT,
        AUTH_SILENT,
        AUTH_START,
        COMMON_SERVER_ERROR,
        CONTINUE_VERIFICATION_TAP,
        EMAIL_REG_ALLOWED,
        EMAIL_REG_DENIED,
        ERROR_VK_MAIL_CREATED,
        EXISTING_PHONE_NUMBER,
        FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION,
        INCORRECT_NAME,
        INCORRECT_PASSWORD,
        INCORRECT_PHONE_NUMBER,
        INPUT_CODE_INTERACTION,
        INPUT_NUMBER_INTERACTION,
        NO_USER_ACCOUNT_TAP,
        OPEN_ACCOUNT,
        PARTIAL_EXPAND_SUCCESS,
        PHONE_SUCCESS_VERIFICATION,
        PROCEED_OTHER_COUNTRY_CODE,
        REGISTRATION,
        REGISTRATION_EMAIL_NOT_FOUND,
        REGISTRATION_START,
        RESEND_SMS_CODE_FAILED,
        SCREEN_LOADING_FAILED,
        SELECT_AUTH_BY_PASSWORD,
        SELECT_AUTH_BY_PHONE,
        SELECT_COUNTRY_DONE,
        SEND_SMS_CODE_FAILED,
        SEX_DETECTED,
        SILENT_AUTH_INFO_OBTAIN_ERROR,
        SILENT_TOKEN_PROVIDED_AUTHORIZATION,
        SILENT_TOKEN_PROVIDED_REGISTRATION,
        SMART_LOCK_SAVING_CONFIRMED,
        SMART_LOCK_SAVING_DECLINED,
        SMART_LOCK_USE_AGREED,
        SMART_LOCK_USE_CANCELED,
        SMS_CODE_DETECTED,
        VERIFY_AGAIN_TAP,
        VERIFY_BY_ANOTHER_WAY_TAP,
        VK_MAIL_CREATED
    }
}
