package app.settings

import android.app.AlertDialog

/**
 * The logout confirmation's negative button (SettingsClickListener, action 6): the dialog closes
 * and the account stays signed in.
 */
object LogoutCancelCallback : rs.l_2<AlertDialog, kotlin.Unit> {
    override fun invoke(p: AlertDialog): kotlin.Unit {
        p.dismiss()
        return kotlin.Unit
    }
}
