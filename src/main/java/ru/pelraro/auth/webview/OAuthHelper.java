/*
 * Wraps an OAuth flow built from OAuthSettings. The constructor assembles the flow once from the
 * settings' access method, token server URL, client id and secret, and authorization server URL,
 * and backs it with a credential store kept in SharedPreferences. buildAuthorizationUrl and
 * exchangeCodeForToken reuse that one flow. Both take the redirect URI and the comma-separated
 * scope list from the same settings object, so the two steps carry matching parameters.
 * getRedirectUri returns that same redirect string parsed as a Uri.
 */
package ru.pelraro.auth.webview;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.api.client.auth.oauth2.f;
import com.google.api.client.auth.oauth2.i;
import com.google.api.client.auth.oauth2.m;
import com.google.api.client.http.q;
import com.google.api.client.json.d;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.pelraro.util.log.Log;

class OAuthHelper {
    private static final Log LOG = Log.getLog(OAuthHelper.class);

    /**
     * Static, so every helper instance shares these; they are created once when the class loads.
     */
    private final static q HTTP_TRANSPORT = new com.google.api.client.http.a.c();
    private final static d JSON_FACTORY = new com.google.api.client.json.a.a_2();

    private final i credentialStore;

    private com.google.api.client.auth.oauth2.a_2 authFlow;
    private OAuthSettings settings;

    OAuthHelper(SharedPreferences authPreferences, OAuthSettings settings) {
        this.credentialStore = new SharedPrefsCredentialStore(authPreferences);

        this.settings = settings;
        this.authFlow = new com.google.api.client.auth.oauth2.a_2.a_3(
                settings.getAccessMethod(),
                HTTP_TRANSPORT,
                JSON_FACTORY,
                new com.google.api.client.http.c(settings.getTokenServerUrl()),
                new f(settings.getClientId(), settings.getClientSecret()),
                settings.getClientId(), settings.getAuthorizationServerUrl())
                .a(credentialStore).a();
    }

    public String buildAuthorizationUrl() {
        com.google.api.client.auth.oauth2.b requestUrl = authFlow
                .a()
                .a(settings.getRedirectUri());
        // Scopes are attached only when the settings hold a non-empty string; otherwise the URL is
        // built with none.
        if (!TextUtils.isEmpty(settings.getScopes())) {
            requestUrl.b(splitScopes(settings.getScopes()));
        }
        return requestUrl.f();
    }

    public m exchangeCodeForToken(String code) throws IOException {
        LOG.i("retrieveAndStoreAccessToken");

        m tokenResponse = authFlow
                .a(code)
                .a(TextUtils.isEmpty(settings.getScopes()) ? null : splitScopes(settings.getScopes()))
                .c(settings.getRedirectUri())
                .b();

        LOG.i("Found tokenResponse :");
        // token values are secrets, only their presence is logged
        LOG.i("Access Token : " + (tokenResponse.a() != null ? "***" : null));
        LOG.i("Refresh Token : " + (tokenResponse.e() != null ? "***" : null));
        LOG.i("Expires_in : " + tokenResponse.c());
        LOG.i("ClientId():" + authFlow.b());
        return tokenResponse;
    }

    /**
     * Splits on commas only, without trimming: "read,write" gives [read, write], but "read, write"
     * gives [read, " write"]. Duplicates and inner empty pieces are kept, so "a,,b" gives [a, "",
     * b].
     */
    private Collection<String> splitScopes(String scopes) {
        String[] scopesArray = scopes.split(",");
        List<String> scopesList = new ArrayList<>();
        Collections.addAll(scopesList, scopesArray);
        return scopesList;
    }

    Uri getRedirectUri() {
        return Uri.parse(settings.getRedirectUri());
    }
}
