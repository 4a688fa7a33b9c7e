/*
 * Describes one authorize call by URL, OAuth parameters and referrer. execute records the session
 * login current at that moment, sends an HttpRequest whose body comes from AuthBodyBuilder with
 * the configured retry count, and returns the parsed WebAuthAnswer.
 */
package auth.token;

import android.net.Uri;
import app.base.ApiRequest;
import app.callbacks.ResponseHandler;
import app.core.AppContext;
import app.http.HttpRequest;
import app.oauth.OAuthParams2;
import app.signup.WebAuthAnswer;
import app.task.ApiManager2;
import app.util.AndroidUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public class AuthorizeRequest extends ApiRequest {
    public final String url;
    public final OAuthParams2 params;
    public final String referrer;
    public final String path;

    public AuthorizeRequest(String url, OAuthParams2 params, String referrer) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.params = params;
        this.referrer = referrer;
        // Only the path of the URL is kept for AuthBodyBuilder. A URL without a path yields ""
        // rather than null.
        String path = Uri.parse(url).getPath();
        this.path = path == null ? "" : path;
    }

    @Override
    public Object execute(ApiManager2 manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Captured before sending, so AuthBodyBuilder can tell whether the session login is
        // unchanged when it builds the body.
        String oldId = manager.getCurrentSession().getUserLogin();
        HttpRequest request = new HttpRequest(this.url, 0L, AppContext.INSTANCE.getSettings().retries, new AuthBodyBuilder(this, manager, oldId), is.v_2.a);
        // The referrer goes to the ResponseHandler, and the chained call's result is cast to
        // WebAuthAnswer.
        return (WebAuthAnswer) AndroidUtilsKt.callWithChain(manager, request, new ResponseHandler(manager, request, this.referrer), false, 4);
    }
}
