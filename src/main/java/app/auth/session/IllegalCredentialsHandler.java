/*
 * Reacts to API errors that mean the current credentials are no longer valid, by logging the user
 * out. A JSON payload switches the reason from an expired token to a banned user, stores the ban
 * details on the auth bridge and, when enabled, opens the blocked-app screen in the browser
 * activity. The extra callback runs after every logout that gets this far. onApiError is
 * synchronized, so concurrent errors are handled one at a time.
 */
package app.auth.session;

import android.content.Context;
import android.content.Intent;

import app.font.Intrinsics;
import app.sdk.AuthBridge;
import app.sdk.DefaultAuthBridge;
import app.sdk.LogoutReason;
import app.signup.BanInfo;
import app.superapp.SuperappServices;
import app.task.AuthSessionManager;
import app.ui4.ContextUtilsKt;
import auth.fragment.AuthFragment;
import signup.SignUpModel;
import collections.ArrayUtils;
import com.vk.superapp.browser.ui.VkBrowserActivity;
import functions.Function0;
import kotlin.Unit;
import org.json.JSONObject;
import regex.StringUtils;
import runtime.Lambda;

public class IllegalCredentialsHandler implements AuthSessionManager {
    /**
     * Errors from these methods are ignored, so a failing logout call does not start another
     * logout.
     */
    public static final String[] SUPPORTED_METHODS = {"auth.logout"};

    public final Context context;
    public final boolean openBrowser;
    public final Function0<Unit> onIllegalCredentialsAction;
    public final boolean reportErrors;

    /**
     * The last argument is a default-argument mask: bit 2 resets openBrowser, bit 4 resets
     * reportErrors and bit 8 replaces the action with the default. Example: i = 10 (8 + 2) gives
     * openBrowser false and the default action, while reportErrors keeps the value passed in.
     */
    public IllegalCredentialsHandler(Context context, boolean openBrowser, boolean reportErrors, Function0 onIllegalCredentialsAction, int i) {
        openBrowser = (i & 2) != 0 ? false : openBrowser;
        reportErrors = (i & 4) != 0 ? false : reportErrors;
        onIllegalCredentialsAction = (i & 8) != 0 ? DefaultIllegalCredentialsAction.INSTANCE : onIllegalCredentialsAction;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onIllegalCredentialsAction, "onIllegalCredentialsAction");
        this.context = context;
        this.openBrowser = openBrowser;
        this.reportErrors = reportErrors;
        this.onIllegalCredentialsAction = onIllegalCredentialsAction;
    }

    public synchronized void onApiError(String str, JSONObject jSONObject) {
        if (ArrayUtils.contains(SUPPORTED_METHODS, str)) {
            return;
        }
        AuthBridge authBridge = SuperappServices.getSuperappAuth();
        BanInfo banInfo = null;
        // The current token is read from the superapp auth bridge.
        String accessToken = AuthBridge.AuthBridgeDefaults.getAuth(authBridge, null, 1, null).accessToken;
        // Only a session that still has a token is logged out
        if (accessToken == null || StringUtils.isBlank(accessToken)) {
            return;
        }
        LogoutReason reason = LogoutReason.AT_EXPIRED;
        // Any non-null JSON is treated as a ban; missing keys become empty strings through
        // optString.
        if (jSONObject != null) {
            String optString = jSONObject.optString("member_name");
            String optString2 = jSONObject.optString("access_token");
            String optString3 = jSONObject.optString("secret");
            banInfo = new BanInfo(optString, optString2, optString3);
            ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).userRepository = banInfo;
            reason = LogoutReason.USER_BANNED;
        }
        ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).logout(reason);
        // The blocked-app screen needs the ban details, so it opens only for a ban and only when
        // openBrowser is set; SINGLE_TOP reuses the activity if it is already on top.
        if (this.openBrowser && banInfo != null) {
            Intent flags = VkBrowserActivity.o(this.context, AuthFragment.class, AuthFragment.companion.createBlockedAppArgs(new SignUpModel(banInfo.memberName, banInfo.accessToken, banInfo.secret))).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Intrinsics.checkNotNullExpressionValue(flags, "VkBrowserActivity.create…FLAG_ACTIVITY_SINGLE_TOP)");
            ContextUtilsKt.startActivitySafely(this.context, flags);
        }
        this.onIllegalCredentialsAction.invoke();
    }

    /**
     * Default action that does nothing.
     */
    public static final class DefaultIllegalCredentialsAction extends Lambda implements Function0<Unit> {
        public static final DefaultIllegalCredentialsAction INSTANCE = new DefaultIllegalCredentialsAction();

        public DefaultIllegalCredentialsAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
