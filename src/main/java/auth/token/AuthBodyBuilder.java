/*
 * Builds the form-encoded body for an authorize request. invoke chooses the login and secret to
 * sign with, maps the request's OAuth parameters to the keys sent on the wire, and adds the device
 * id and RequestParams pairs only where the map has no value for them. It then passes everything
 * to UrlBuilder together with the request path and the session's API version and access token. The
 * resulting text is encoded in the content type's charset and wrapped with that type and its byte
 * length. AuthorizeRequest creates one per execute call and passes the session login it saw at
 * that moment as fallbackId.
 */
package auth.token;

import hf.UrlBuilder;
import app.oauth.OAuthParams2;
import app.task.ApiManager2;
import app.task.SessionState;
import auth2.RequestParams;
import is.d0_2;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import pt.c0_2;
import okhttp3.MediaType;

public final class AuthBodyBuilder extends ss.m_2 implements rs.a_2 {
    public final AuthorizeRequest request;
    public final ApiManager2 manager;
    /**
     * Session login captured when AuthorizeRequest.execute ran. If the session still reports this
     * login at build time, the request's own credentials are used instead.
     */
    public final String fallbackId;

    public AuthBodyBuilder(AuthorizeRequest request, ApiManager2 manager, String fallbackId) {
        super(0);
        this.request = request;
        this.manager = manager;
        this.fallbackId = fallbackId;
    }

    @Override
    public final Object invoke() {
        AuthorizeRequest req = this.request;
        ApiManager2 mgr = this.manager;
        String oldId = this.fallbackId;
        OAuthParams2 oauthParams = req.params;
        // clientId and scope of the request's params act as the fallback login and secret. They
        // are swapped in together, so the fallback never pairs the session secret with the request
        // login.
        String defaultLogin = oauthParams.clientId;
        String defaultSecret = oauthParams.scope;
        // The session login and secret are read here, at build time, not when the request was
        // constructed.
        String login = mgr.getCurrentSession().getUserLogin();
        String secret = mgr.getCurrentSession().getSecret();
        // Fall back to the request's own credentials when the session has none or holds the same ones
        if (login.length() == 0 || Intrinsics.areEqual(login, oldId) || Intrinsics.areEqual(login, defaultLogin)) {
            secret = defaultSecret;
            login = defaultLogin;
        }
        String str = mgr.session.deviceId.getValue();
        OAuthParams2 oAuthParams2 = req.params;
        Objects.requireNonNull(oAuthParams2);
        // Most keys differ from the field names: groupId is sent as client_id, state as scope,
        // mirUri as source_url and expiresIn as group_ids. Null fields are left out.
        HashMap hashMap = new HashMap(11);
        Long groupId = oAuthParams2.groupId;
        if (groupId != null) {
            hashMap.put("client_id", groupId.toString());
        }
        String str2 = oAuthParams2.state;
        if (str2 != null) {
            hashMap.put("scope", str2);
        }
        String str3 = oAuthParams2.redirectUri;
        if (str3 != null) {
            hashMap.put("redirect_uri", str3);
        }
        String str4 = oAuthParams2.mirUri;
        if (str4 != null) {
            hashMap.put("source_url", str4);
        }
        String str5 = oAuthParams2.display;
        if (str5 != null) {
            hashMap.put("display", str5);
        }
        String str6 = oAuthParams2.responseType;
        if (str6 != null) {
            hashMap.put("response_type", str6);
        }
        Long l = oAuthParams2.expiresIn;
        if (l != null) {
            hashMap.put("group_ids", l.toString());
        }
        // The two boolean flags are sent as "1" only when true and are left out otherwise, never
        // sent as "0".
        if (oAuthParams2.isSecure) {
            hashMap.put("revoke", "1");
        }
        if (oAuthParams2.isEmbedded) {
            hashMap.put("skip_consent", "1");
        }
        // Extra parameters are only added where the map has no value for the key yet
        ArrayList keyValuePairs = new ArrayList(4);
        // No earlier put uses "device_id", so this lookup always finds nothing and a non-empty
        // device id is always queued.
        if (!(str == null || str.length() == 0)) {
            CharSequence current = (CharSequence) hashMap.get("device_id");
            if (current == null || current.length() == 0) {
                keyValuePairs.add(new kotlin.Pair("device_id", str));
            }
        }
        // Pairs with null or empty values are dropped, and so are names that already hold a
        // non-empty OAuth value, so the OAuth parameters win. hashMap is not updated inside this
        // loop, so a name that appears twice in buildParams is queued twice.
        for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) (ArrayList) new RequestParams().buildParams()) {
            String name = (String) pair.getFirst();
            String value = (String) pair.getSecond();
            if (!(value == null || value.length() == 0)) {
                CharSequence current = (CharSequence) hashMap.get(name);
                if (current == null || current.length() == 0) {
                    keyValuePairs.add(new kotlin.Pair(name, value));
                }
            }
        }
        Map params;
        // When nothing was queued, the OAuth map is used directly.
        if (keyValuePairs.isEmpty()) {
            params = hashMap;
        } else {
            params = d0_2.H(hashMap);
            d0_2.D(params, keyValuePairs);
        }
        UrlBuilder urlBuilder = UrlBuilder.INSTANCE;
        String path = req.path;
        SessionState sessionState = mgr.session;
        // The body text combines the URL path, the merged parameters, the API version, the chosen
        // login and secret, and the session access token.
        String bodyText = UrlBuilder.buildWithPath$default(urlBuilder, path, params, sessionState.apiVersion, login, secret, sessionState.accessToken, null, 64);
        MediaType.Companion this_toRequestBody = MediaType.Companion;
        MediaType contentType = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
        Intrinsics.checkParameterIsNotNull(bodyText, "$this$toRequestBody");
        Charset cs = kotlin.text.Charsets.UTF_8;
        Pattern pattern = pt.x_2.e;
        // The literal type declares charset=utf-8, so charset is non-null and the else branch
        // selects it. The parse branch only appends a charset to a type that lacks one.
        Charset charset = contentType.charset(null);
        if (charset == null) {
            MediaType.Companion companion = MediaType.Companion;
            contentType = MediaType.parse(contentType + "; charset=utf-8");
        } else {
            cs = charset;
        }
        byte[] bytes = bodyText.getBytes(cs);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        int size = bytes.length;
        Intrinsics.checkParameterIsNotNull(bytes, "$this$toRequestBody");
        qt.c_2.c(bytes.length, 0, size);
        // Offset 0 and size equal to bytes.length, so the whole encoded array is the body.
        return new c0_2(bytes, contentType, size, 0);
    }
}
