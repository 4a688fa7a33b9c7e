/*
 * Holds an OAuth client id and redirect URL as a value pair. A factory fetches that pair for one
 * ActivityLifecycleHandler service from the matching SDK manager or launcher singleton. forService
 * needs a Context because the OK, ESIA and SBER lookups take one.
 */
package oauth;

import android.content.Context;

import com.vk.auth.oauth.esia.VkEsiaOauthManager;
import com.vk.oauth.ok.VkOkOauthManager;
import com.vk.oauth.sber.VkSberOauthManager;

import app.font.Intrinsics;

import ru.pelraro.auth.sdk.AuthLauncher;

import strings.StringConcat;

public final class OAuthParams2 {

    public final String clientId;
    public final String redirectUrl;

    /**
     * Both values are required non-null; equals, hashCode and toString read them without further
     * null handling.
     */
    public OAuthParams2(String clientId, String redirectUrl) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        this.clientId = clientId;
        this.redirectUrl = redirectUrl;
    }

    /**
     * Each supported service reads its pair from a different source. FAKE_VK, and any other
     * constant without a case, throws IllegalStateException, so callers must pass only services
     * this switch handles.
     */
    public static final OAuthParams2 forService(Context context, ActivityLifecycleHandler service) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(service, "service");
        switch (service) {
            case MAILRU:
                // MAILRU reads the launcher singleton twice, once per value; a null from either
                // getter fails its expression check.
                String clientId = AuthLauncher.getInstance().getOAuthParams().getClientId();
                Intrinsics.checkNotNullExpressionValue(clientId, "getInstance().oAuthParams.clientId");
                String redirectUrl = AuthLauncher.getInstance().getOAuthParams().getRedirectUrl();
                Intrinsics.checkNotNullExpressionValue(redirectUrl, "getInstance().oAuthParams.redirectUrl");
                return new OAuthParams2(clientId, redirectUrl);
            case OK:
                VkOkOauthManager okManager = VkOkOauthManager.INSTANCE;
                return new OAuthParams2(okManager.getAppId(context), okManager.getOkRedirectUri());
            case ESIA:
                VkEsiaOauthManager esiaManager = VkEsiaOauthManager.INSTANCE;
                return new OAuthParams2(esiaManager.getEsiaClientId(context), esiaManager.getEsiaRedirectUrl(context));
            case SBER:
                VkSberOauthManager.Companion sberManager = VkSberOauthManager.Companion;
                return new OAuthParams2(sberManager.getCliendId(context), sberManager.getRedirectUri(context));
            default:
                throw new IllegalStateException("Unsupported service " + service);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OAuthParams2)) return false;
        OAuthParams2 other = (OAuthParams2) obj;
        if (!Intrinsics.areEqual(this.clientId, other.clientId)) return false;
        if (!Intrinsics.areEqual(this.redirectUrl, other.redirectUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination, clientId hash times 31 plus the redirectUrl hash,
        // built from the same two fields that equals compares.
        return this.redirectUrl.hashCode() + (this.clientId.hashCode() * 31);
    }

    @Override
    public String toString() {
        // The label printed is OAuthParams rather than the class name.
        return StringConcat.concat("OAuthParams(clientId=", this.clientId, ", redirectUrl=", this.redirectUrl, ")");
    }
}
