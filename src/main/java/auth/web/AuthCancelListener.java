/*
 * When the owning dialog is cancelled, clears the owner's errorDescription and sets resultCode to
 * 0, its starting value.
 */
package auth.web;

import android.content.DialogInterface;

public class AuthCancelListener implements DialogInterface.OnCancelListener {

    public final OAuthWebDialog owner;

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.errorDescription = null;
        owner.resultCode = 0;
    }

    public AuthCancelListener(OAuthWebDialog owner) {
        this.owner = owner;
    }
}
