// Stand-in for the sign-in SDK's helper the fast-login screen makes over its context (recovered name
// auth.AuthHelper); the screen keeps it and opens the legal links through it (in the device's browser).
package auth;

import android.content.Context;

public final class AuthHelper {

    public final Context context;

    public AuthHelper(Context context) {
        this.context = context;
    }

    /** Opens the link in the device's browser. */
    public void openLink(String link) {
        app.util.AndroidUtilsKt.openLink(link, context);
    }
}
