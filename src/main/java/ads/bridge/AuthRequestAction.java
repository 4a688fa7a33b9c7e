/*
 * Deferred task, scheduled by AuthRequestHandler.launchAuth, that requests an access token for a
 * mini app and routes the outcome back to the bridge. When invoked it reads the web view's current
 * URL and builds OAuth parameters from the stored auth data, falling back to the current user's
 * credentials. It then asks the account API for a token stored under a per-user key. Success goes
 * to MultiActionCallback and failure to AuthErrorCallback; both are tied to the same handler and
 * method.
 */
package ads.bridge;

import android.webkit.WebView;

import app.account.ProfileInfoApi;
import app.auth.callbacks.MultiActionCallback;
import app.model3.AuthData;
import app.oauth.OAuthParams2;
import app.sdk.AuthBridge;
import app.sdk.DefaultAuthBridge;
import app.signup.UserInfo;
import app.superapp.SuperappServices;
import app.log.ErrorLogger;
import kotlin.Unit;
import jr.Observable;
import or.Functions;
import photo.access.BridgeMethod;
import rs.Function0;
import ss.Lambda;

import java.util.List;
import java.util.Objects;

public final class AuthRequestAction extends Lambda implements Function0 {
    public final long $appId;
    public final boolean $canRetry;
    public final BridgeMethod $method;
    public final List<String> $scopes;
    public final Long $userId;
    public final AuthRequestHandler owner;

    @Override
    public final Object invoke() {
        List<String> list = this.$scopes;
        String url = null;
        // Scopes are sent comma-joined; for example, [friends, photos] becomes "friends,photos".
        String scopes = SuperappServices.joinItems$default(list, ",", null, 2);
        WebView webView = this.owner.bridge.getWebView();
        if (webView != null) {
            url = webView.getUrl();
        }
        // Without a page URL no request is made and the bridge gets no answer; only a log line
        // records the case.
        if (url == null) {
            ErrorLogger.INSTANCE.logError("empty url on auth request!");
        } else {
            AuthData authData = AuthBridge.AuthBridgeDefaults.getAuth(SuperappServices.getSuperappAuth(), null, 1, null);
            UserInfo firstUser = ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).user;
            OAuthParams2.Factory companion = OAuthParams2.companion;
            String str = authData.accessToken;
            OAuthParams2 create = OAuthParams2.Factory.create(companion, str == null ? "" : str, authData.secret, this.$appId, scopes, "https://oauth.vk.com/blank.html", url, null, null, this.$userId, false, this.$canRetry, 704);
            String accessToken = authData.accessToken;
            // A null or empty stored access token falls back to the user's token and secret. If
            // there is no user, the first parameters, with an empty token, are kept.
            if ((accessToken == null || accessToken.length() == 0) && firstUser != null) {
                String token = firstUser.token;
                create = OAuthParams2.Factory.create(companion, token == null ? "" : token, firstUser.secret, this.$appId, scopes, "https://oauth.vk.com/blank.html", url, null, null, this.$userId, false, this.$canRetry, 704);
            }
            ProfileInfoApi accountApi = SuperappServices.getSuperappApi().account;
            long appId = this.$appId;
            AuthRequestHandler authRequestHandler = this.owner;
            Long userId = this.$userId;
            Objects.requireNonNull(authRequestHandler);
            // Example: user id 42 gives the key "access_token_42", and a null user id gives
            // "access_token".
            String tokenKey = userId != null ? "access_token_" + userId : "access_token";
            jr.j_2 observable = ((ProfileInfoApi) accountApi).requestAccessToken(appId, create, tokenKey);
            MultiActionCallback multiActionCallback = new MultiActionCallback(scopes, authRequestHandler, this.$method);
            // Subscribing starts the request. The error consumer receives the same canRetry flag,
            // which decides between the scopes dialog and an error reply.
            observable.subscribe(multiActionCallback, new AuthErrorCallback(this.$canRetry, authRequestHandler, this.$appId, this.$scopes, this.$userId, this.$method), Functions.EMPTY_ACTION);
        }
        return Unit.INSTANCE;
    }

    public AuthRequestAction(List<String> list, AuthRequestHandler authRequestHandler, long j, Long l, boolean z, BridgeMethod bridgeMethod) {
        super(0);
        this.$scopes = list;
        this.owner = authRequestHandler;
        this.$appId = j;
        this.$userId = l;
        this.$canRetry = z;
        this.$method = bridgeMethod;
    }
}
