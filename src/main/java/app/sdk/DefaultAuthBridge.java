package app.sdk;

import auth.askpassword.EmptyAction;

import app.auth.VkSdkCore;

import app.log.ErrorLogger;

import app.model3.AuthData;

import session.AuthInfo;

import app.signup.SignUpRepository;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class DefaultAuthBridge implements AuthBridge {
    public SignUpRepository signUpRepository;
    public final Lock2 lock = new Lock2();
    // The language the host program sets for the sign-in screens (NewsApp: empty, the device's).
    public String language;
    // The ban details of the last logout for a ban (IllegalCredentialsHandler), for the ban screen.
    public app.signup.BanInfo userRepository;
    // The signed-in user the host program hands in (its token and secret), for mini-app token requests; null until then.
    public app.signup.UserInfo user;

    public AuthData getAuth(AuthParams authParams) {
        ErrorLogger.INSTANCE.log("DefaultVkConnectAuthBridge.getAuth was called.");
        AuthInfo userSession = VkSdkCore.INSTANCE.syncCurrentUser();
        // With no current user, returns an empty token and user id -1, which isLoggedIn reads as
        // logged out.
        if (userSession == null) {
            rs.a_2<Unit> defaultAction = EmptyAction.INSTANCE;
            return new AuthData("", new UserId(-1L), null, 0, 0L);
        }
        return new AuthData(userSession.accessToken, userSession.userId, userSession.secret, userSession.expiresInSec, userSession.createdMs);
    }

    public boolean isLoggedIn() {
        String accessToken = AuthBridge.AuthBridgeDefaults.getAuth(this, null, 1, null).accessToken;
        // A null or empty access token counts as logged out.
        return !(accessToken == null || accessToken.length() == 0);
    }

    public void logout(LogoutReason logoutReason) {
        Intrinsics.checkNotNullParameter(logoutReason, "reason");
        // Logout is delegated to VkSdkCore along with the given reason.
        VkSdkCore.INSTANCE.logout(null, logoutReason);
    }
}
