// Stand-in for the sign-in SDK's helper the fast-login screen makes over its context (recovered name
// auth.AuthHelper); the screen only keeps it.
package auth;

import android.content.Context;

public final class AuthHelper {

    public final Context context;

    public AuthHelper(Context context) {
        this.context = context;
    }
}
