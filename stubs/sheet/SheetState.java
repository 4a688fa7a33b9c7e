// Stand-in for the stat SDK's bottom-sheet screen names (recovered name sheet.SheetState): the screen the
// analytics screen stack (tracking.ScreenAnalytics) is told about while a sheet shows.
package sheet;

import screens.Screen;

public enum SheetState implements Screen {
    /** The "is this your profile?" sheet over the password prompt of an existing account. */
    PARTIAL_EXPAND_HAVE_ACCOUNT,
    /** The sheet that asks to confirm the account's phone number (phone validation). */
    VERIFICATION_ASK_NUMBER,
    /** The sheet that tells a phone's account can't be used to sign up (SignUpRouter.i). */
    UNAVAILABLE_ACCOUNT
}
