/*
 * Holds the login result and related data that wait while credential saving is decided. It also
 * holds a static flag that is shared by all instances.
 */
package app.auth.session;

import com.vk.auth.DefaultAuthActivity;

import app.auth.SignUpData;
import app.auth.model.AuthResult;
import smartlock.SmartLockClient;

public final class SmartLockController {

    public AuthResult pendingLoginData;
    public SmartLockClient.Credentials pendingAuth;
    public SignUpData signUpData;
    public long pendingTimestamp;
    public final DefaultAuthActivity activity;

    public static boolean smartLockPending;

    public SmartLockController(DefaultAuthActivity activity) {
        this.activity = activity;
    }

    /**
     * Both the confirm and the decline action end here. The pending login, if any, is delivered
     * before the state is cleared, so a second call delivers nothing.
     */
    public static final void finishSaving(SmartLockController controller) {
        AuthResult loginData = controller.pendingLoginData;
        if (loginData != null) {
            controller.activity.u(loginData);
        }
        smartLockPending = false;
        controller.pendingLoginData = null;
        controller.pendingTimestamp = 0L;
        controller.signUpData = null;
    }
}
