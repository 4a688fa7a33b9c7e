/*
 * Builds and sends a form-encoded API request whose parameters build up in an insertion-ordered
 * map. execute makes up to three attempts. Each attempt restarts the retry policy, adds the shared
 * client parameters from the session, encodes the map through UrlBuilder into a UTF-8 form body,
 * and sends it via callWithChain with an AuthorizedCall. The response then goes to the subclass's
 * parseResponse. Subclasses supply parseResponse and may override getSecret. Parameters added with
 * addParam stay in the map across attempts.
 */
package app.requests;

import app.core.AppContext;
import app.signup.HttpResponse;
import app.task.ApiManager2;
import app.task.SessionState;
import app.util.AndroidUtilsKt;

import auth2.RequestParams;

import ad.RequestException;

import cm.AuthorizedCall;

import df.AuthSession;

import app.font.Intrinsics;

import app.base.ApiRequest;
import hf.UrlBuilder;

import kotlin.Pair;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import pt.c0_2;

import app.auth.model.AuthResult;

import policy.RetryPolicy;

import xm.AppRight;
import xm.AuthException;

import app.http.HttpRequest;

import z4.ResultException;

import regex.Charsets;

public abstract class BaseFormRequest extends ApiRequest {
    public final int appId;
    public final boolean useToken;
    public final String url;
    /**
     * Insertion order is kept, so the encoded body lists parameters in the order they were first
     * added. Re-adding a key replaces its value but keeps its position.
     */
    public final LinkedHashMap params = new LinkedHashMap();

    public BaseFormRequest(String url, int appId, boolean useToken) {
        Intrinsics.g(url, "url");
        this.url = url;
        this.appId = appId;
        this.useToken = useToken;
    }

    public BaseFormRequest(String url, int appId, boolean useToken, int defaults) {
        // Bit 4 of defaults forces useToken to false. For example, defaults=4 builds a request
        // that sends only client_id=appId, while defaults=0 keeps the caller's flag.
        this(url, appId, (defaults & 4) != 0 ? false : useToken);
    }

    /**
     * This runs again on every attempt. Because addParam overwrites values, removing the keys of
     * the other branch keeps only one credential set in the map, even if the auth session changed
     * between attempts.
     */
    public final void addCommonParams(SessionState sessionState) {
        String value;
        String key = "client_id";
        if (this.useToken) {
            AuthSession authSession = (AuthSession) sessionState.authSession.getValue();
            // With a token the request sends anonymous_token only. Without one it sends
            // client_id=appId plus client_secret taken from the state token.
            if (authSession != null && authSession.hasToken()) {
                this.params.remove("client_id");
                this.params.remove("client_secret");
                value = authSession.getToken();
                key = "anonymous_token";
            } else {
                this.params.remove("anonymous_token");
                addParam("client_id", String.valueOf(this.appId));
                value = AppContext.INSTANCE.getStateToken();
                key = "client_secret";
            }
        } else {
            // With useToken false, key stays client_id. For example, appId 123 gives
            // client_id=123.
            value = String.valueOf(this.appId);
        }
        addParam(key, value);
        addParam("https", "1");
        addParam("v", sessionState.version);
        addParam("lang", sessionState.getLanguage());
        // device_id is sent only when the user id is non-empty.
        if (((CharSequence) sessionState.userId.getValue()).length() > 0) {
            addParam("device_id", sessionState.userId.getValue());
        }
        for (Pair pair : (ArrayList<Pair>) (ArrayList) new RequestParams().buildParams()) {
            addParam((String) pair.getFirst(), (String) pair.getSecond());
        }
    }

    public final HttpRequest buildRequest(SessionState state) {
        Charset charset;
        // The parameters are encoded with the session version and revision and with getSecret(),
        // which is null unless a subclass overrides it.
        String build = UrlBuilder.build(UrlBuilder.INSTANCE, this.params, state.version, getSecret(), state.revision, null, 16);
        String url = this.url;
        long timeout = AppContext.INSTANCE.getSettings().requestTimeout;
        int retries = AppContext.INSTANCE.getSettings().requestRetries;
        MediaType.Companion companion = MediaType.Companion;
        MediaType mediaType = MediaType.Companion.get("application/x-www-form-urlencoded; charset=utf-8");
        Charset charset2 = Charsets.b;
        Pattern pattern = pt.x_2.e;
        // The fixed media type already names utf-8, so its own charset is normally used. Only a
        // type without one gets the suffix appended and falls back to Charsets.b.
        Charset contentCharset = mediaType.charset(null);
        if (contentCharset == null) {
            mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
            charset = charset2;
        } else {
            charset = contentCharset;
        }
        byte[] bytes = build.getBytes(charset);
        Intrinsics.c(bytes, "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        qt.c_2.c(bytes.length, 0, length);
        // Timeout and retry count are read from the current settings at build time, so each
        // attempt sees any updated values.
        return new HttpRequest(url, timeout, retries, new c0_2(bytes, mediaType, length, 0), null, 16);
    }

    public final BaseFormRequest addParam(String key, String str) {
        Intrinsics.g(key, "key");
        // A null value is skipped, so it never removes or replaces an existing entry.
        if (str != null) {
            this.params.put(key, str);
        }
        return this;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        try {
            Intrinsics.g(manager, "manager");
            SessionState state = manager.sessionState;
            RetryPolicy retryPolicy = new RetryPolicy(manager);
            // At most three attempts are made. Only AuthException and AppRight lead to another
            // attempt; any other throwable leaves the loop at once.
            for (int i = 0; i < 3; i++) {
                try {
                    // Declares what the Kotlin callees may throw, so it can be caught below.
                    if (false) {
                        throw (AuthException) null;
                    }
                    if (false) {
                        throw (AppRight) null;
                    }
                    retryPolicy.start();
                    addCommonParams(state);
                    HttpRequest buildRequest = buildRequest(state);
                    return parseResponse((HttpResponse) AndroidUtilsKt.callWithChain(manager, buildRequest, new AuthorizedCall(manager, manager.getAuthManager(), buildRequest), false, 4));
                } catch (AuthException unused) {
                    // An auth failure ends the attempt with false, and an AppRight failure ends it
                    // with true. Either way the loop goes on to the next attempt.
                    retryPolicy.finish(false, null);
                } catch (AppRight e) {
                    retryPolicy.finish(true, null);
                }
            }
            // This is reached only after all three attempts failed with the two exceptions caught
            // above.
            throw new ResultException((Throwable) null, 1);
        } catch (Throwable thrown) {
            // Every throwable, including the one thrown just above, is rethrown unchanged and
            // unwrapped, even though execute declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public String getSecret() {
        return null;
    }

    public abstract AuthResult parseResponse(HttpResponse response) throws RequestException;

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
