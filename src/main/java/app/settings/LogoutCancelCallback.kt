package app.settings

import android.app.AlertDialog

/**
 * The logout confirmation's negative button (SettingsClickListener, action 6): the dialog closes
 * and the account stays signed in.
 */
object LogoutCancelCallback : rs.l_2<AlertDialog, hs.x_2> {
    override fun invoke(p: AlertDialog): hs.x_2 {
        p.dismiss()
        return hs.x_2.a
    }
}
