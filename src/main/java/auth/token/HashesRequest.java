/*
 * Asks the OAuth host's get_hashes endpoint for a nonce. execute authenticates with either the
 * anonymous token or the client id and secret, adds a non-empty device id, form-encodes the
 * parameters with the session API version, and posts them with the configured timeout and retries.
 * The "nonce" value of the reply is wrapped in AuthHashes.
 */
package auth.token;

import app.base.ApiRequest;
import hf.UrlBuilder;
import app.callbacks.ResponseHandler;
import app.core.AppContext;
import app.http.HttpRequest;
import app.signup.WebAuthAnswer;
import app.task.ApiManager2;
import app.util.AndroidUtilsKt;
import auth4.AuthHashes;
import is.d0_2;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import pt.c0_2;
import okhttp3.MediaType;

public final class HashesRequest extends ApiRequest {
    public final String url;
    public final int clientId;
    public final String clientSecret;
    /**
     * May be null; when set, it replaces the client id and secret in the request.
     */
    public final String anonymousToken;

    public HashesRequest(String oauthHost, int clientId, String clientSecret, String anonymousToken) {
        Intrinsics.checkNotNullParameter(oauthHost, "oauthHost");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.anonymousToken = anonymousToken;
        this.url = "https://" + oauthHost + "/get_hashes";
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        UrlBuilder urlBuilder = UrlBuilder.INSTANCE;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String param = this.anonymousToken;
        String key;
        // With no anonymous token the body carries client_id and client_secret, for example
        // client_id=5 and client_secret=s. With a token it carries only anonymous_token. The
        // LinkedHashMap keeps this insertion order, followed by device_id.
        if (param == null) {
            linkedHashMap.put("client_id", String.valueOf(this.clientId));
            param = this.clientSecret;
            key = "client_secret";
        } else {
            key = "anonymous_token";
        }
        linkedHashMap.put(key, param);
        // device_id is added only when the session's value is non-empty.
        if (manager.session.deviceId.getValue().length() > 0) {
            linkedHashMap.put("device_id", manager.session.deviceId.getValue());
        }
        // No path or login is passed, so the body is just these parameters plus the API version.
        String bodyText = UrlBuilder.build$default(urlBuilder, linkedHashMap, manager.session.apiVersion, null, 0, null, 16);
        String url = this.url;
        AppContext appContext = AppContext.INSTANCE;
        // Timeout and retries are read from the settings on each execute call.
        long timeout = appContext.getSettings().timeout;
        int retries = appContext.getSettings().retries;
        MediaType.Companion this_toRequestBody = MediaType.Companion;
        MediaType contentType = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
        Intrinsics.checkParameterIsNotNull(bodyText, "$this$toRequestBody");
        Charset cs = kotlin.text.Charsets.UTF_8;
        Pattern pattern = pt.x_2.e;
        // The literal type carries charset=utf-8, so that charset encodes the text and the type
        // stays as written.
        Charset charset = contentType.charset(null);
        if (charset == null) {
            contentType = MediaType.parse(contentType + "; charset=utf-8");
        } else {
            cs = charset;
        }
        byte[] bytes = bodyText.getBytes(cs);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        int size = bytes.length;
        Intrinsics.checkParameterIsNotNull(bytes, "$this$toRequestBody");
        qt.c_2.c(bytes.length, 0, size);
        // The request body covers the full byte array from offset 0.
        HttpRequest request = new HttpRequest(url, timeout, retries, new c0_2(bytes, contentType, size, 0), null, 16);
        WebAuthAnswer answer = (WebAuthAnswer) AndroidUtilsKt.callWithChain(manager, request, new ResponseHandler(manager, request, ""), false, 4);
        // Only the "nonce" parameter of the reply is used.
        String nonce = d0_2.A(answer.allParams, "nonce");
        return new AuthHashes(nonce);
    }
}
