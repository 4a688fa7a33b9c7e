package auth;

/**
 * The screens of the sign-in funnel, as the analytics tracks them. Used by the
 * funnel actions in analytics4. Stored by ordinal in parcels, so constants are only appended.
 * The one screen enum of the stats schema: the code also names it RefScreen (ScreenStatEvent,
 * the classifieds items), statmodel.ScreenSource (the stat builders) and events.Screen.
 */
public enum AuthScreen {
    NOWHERE,
    NOWHERE_DIALOG,
    BANNED_ACCOUNT,
    CAPTCHA,
    CONSENT_SCREEN,
    CONTACTING_SUPPORT,
    HAVE_ACCOUNT_CREDENTIALS,
    LK_PASSWORD,
    PARTIAL_EXPAND_ENTER_PASSWORD,
    PARTIAL_SILENT_EXPAND_PASSWORD,
    PASSPORT_RESTORE,
    REGISTRATION_EMAIL_PASSWORD,
    REGISTRATION_EXISTENT_ACCOUNT,
    REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
    REGISTRATION_INFO_ABOUT_YOURSELF,
    REGISTRATION_INFO_ABOUT_YOURSELF_ADD,
    REGISTRATION_PASSWORD,
    REGISTRATION_PASSWORD_ADD,
    RESTORE_ACCOUNT,
    VERIFICATION_BUSY_NUMBER,
    VERIFICATION_ENTER_NUMBER,
    START,
    START_PROCEED_AS,
    SILENT_AUTH,
    SILENT_AUTH_EMAIL,
    SILENT_AUTH_EXISTING_ACCOUNT,
    SILENT_AUTH_PROVIDED_PHONE,
    OAUTH_EXISTING_ACCOUNT,
    OAUTH_REGISTRATION_PHONE,
    VERIFICATION_PHONE_VERIFY,
    START_WITH_PHONE,
    VK_MAIL_CREATE,
    VKID_USER_CONFIRMATION,
    AUTH_PASSWORD,
    // The screens a mini app or game opens from (LaunchScreen, MiniAppNavigator).
    MINI_APP,
    GAME
}
