/*
 * Requests an ESIA signature from the OAuth host's get_esia_signature endpoint. The constructor
 * fixes the URL and the client_id and client_secret parameters. execute form-encodes them with the
 * session API version, posts them with the configured timeout and retries, and reads four fields
 * from the reply into an EsiaSignature.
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
import auth4.EsiaSignature;
import is.d0_2;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import pt.c0_2;
import okhttp3.MediaType;

public final class EsiaSignatureRequest extends ApiRequest {
    public final String url;
    public final Map<String, String> params;

    public EsiaSignatureRequest(String oauthHost, int appId, String clientSecret) {
        Intrinsics.checkNotNullParameter(oauthHost, "oauthHost");
        Intrinsics.checkNotNullParameter(clientSecret, "clientSecret");
        this.url = "https://" + oauthHost + "/get_esia_signature";
        // appId is sent as a decimal string, so app id 42 becomes client_id=42.
        kotlin.Pair[] pairArr = {new kotlin.Pair<>("client_id", String.valueOf(appId)), new kotlin.Pair<>("client_secret", clientSecret)};
        this.params = d0_2.B(pairArr);
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Unlike AuthBodyBuilder, no path, login or secret is passed; the body holds only these
        // params and the API version.
        String bodyText = UrlBuilder.build$default(UrlBuilder.INSTANCE, this.params, manager.session.apiVersion, null, 0, null, 16);
        String url = this.url;
        AppContext appContext = AppContext.INSTANCE;
        // Timeout and retry count come from the global settings each time execute runs, not when
        // the request is constructed.
        long timeout = appContext.getSettings().timeout;
        int retries = appContext.getSettings().retries;
        MediaType.Companion this_toRequestBody = MediaType.Companion;
        MediaType contentType = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
        Intrinsics.checkParameterIsNotNull(bodyText, "$this$toRequestBody");
        Charset cs = kotlin.text.Charsets.UTF_8;
        Pattern pattern = pt.x_2.e;
        // The content type already names utf-8, so this charset is used for the bytes and the type
        // is left unchanged.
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
        // The whole byte array is sent as the body, starting at offset 0.
        HttpRequest request = new HttpRequest(url, timeout, retries, new c0_2(bytes, contentType, size, 0), null, 16);
        // An empty referrer is passed, because this call has none.
        WebAuthAnswer answer = (WebAuthAnswer) AndroidUtilsKt.callWithChain(manager, request, new ResponseHandler(manager, request, ""), false, 4);
        String timestamp = d0_2.A(answer.allParams, "timestamp");
        String scope = d0_2.A(answer.allParams, "scope");
        String state = d0_2.A(answer.allParams, "state");
        // The reply's "secret" value becomes the signature field of the EsiaSignature.
        String signature = d0_2.A(answer.allParams, "secret");
        return new EsiaSignature(timestamp, scope, state, signature);
    }
}
