/*
 * Form request to the OAuth host's check_silent_token endpoint. It sends the token, uuid, sid and
 * a comma-joined list of skipped step names, and parses the reply against the same AuthState.
 */
package auth.token;

import app.oauth.AuthState;
import app.requests.BaseFormRequest;
import app.auth.model.AuthResult;
import app.signup.HttpResponse;
import app.ui4.CollectionUtilsKt;
import auth4.AuthScope;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CheckSilentTokenRequest extends BaseFormRequest {
    public final AuthState scopes;

    public CheckSilentTokenRequest(String oauthHost, int appId, String token, String uuid, String sid, AuthState scopes) {
        // The URL is built from oauthHost in the super call, before the null check on the next
        // line runs.
        super("https://" + oauthHost + "/check_silent_token", appId, true);
        Intrinsics.checkNotNullParameter(oauthHost, "oauthHost");
        this.scopes = scopes;
        // Each AuthScope in skippedSteps contributes its name. For example, steps named A and B
        // give the skip value "A,B".
        Iterable scopeList = scopes.skippedSteps;
        ArrayList scopeNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(scopeList, 10));
        for (AuthScope scope : (Iterable<AuthScope>) scopeList) {
            scopeNames.add(scope.getName());
        }
        String skip = CollectionUtilsKt.joinToString(scopeNames, ",", null, 2);
        addParam("token", token);
        addParam("uuid", uuid);
        addParam("skip", skip);
        addParam("sid", sid);
    }

    @Override
    public AuthResult parseResponse(HttpResponse response) {
        // scopes is kept only so that response parsing can use the same AuthState.
        return AdsSlots.parseAuthResponse$default(AdsSlots.INSTANCE, response, this.scopes, false, null, 12);
    }
}
