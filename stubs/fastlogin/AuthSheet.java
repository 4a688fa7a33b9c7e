// Stand-in for the sign-in kit's fast-login bottom sheet (recovered name fastlogin.AuthSheet): sign-in
// can't be had here, so the sheet its Builder shows opens nothing and no login result comes back.
package fastlogin;

import androidx.fragment.app.FragmentManager;

public final class AuthSheet {
    private AuthSheet() {
    }

    public static final class Builder {
        public void show(FragmentManager fragmentManager, String tag) {
        }
    }
}
