package sync;

import android.content.DialogInterface;

import app.auth.AuthCallbacks;
import app.auth.ExistingProfileRouter;
import auth4.ProfileInfo;

/**
 * The two buttons of the "Is this your profile?" sheet the existing-profile screen shows for a profile
 * without an avatar. "Yes, it is mine" only closes the sheet, so the user logs in on the screen; "No"
 * goes on as for a profile with an avatar: a profile whose phone cannot be unbound goes to the
 * navigator, any other to the PHONE step.
 */
public final class ExistingProfileAction implements DialogInterface.OnClickListener {
    public final ExistingProfileRouter router;
    public final ProfileInfo profile;
    public final String phone;
    public final AuthCallbacks authDelegate;

    public ExistingProfileAction(ExistingProfileRouter router, ProfileInfo profile, String phone, AuthCallbacks authDelegate) {
        this.router = router;
        this.profile = profile;
        this.phone = phone;
        this.authDelegate = authDelegate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            return;
        }
        if (!profile.canUnbindPhone) {
            String tag = router.signUpData.getTag();
            router.navigator.i(profile, phone, tag != null ? tag : "");
            return;
        }
        router.openScreen(com.vk.auth.main.c_2.a_2.PHONE, authDelegate);
    }
}
