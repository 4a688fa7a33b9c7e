/*
 * Google version of the external OAuth strategy. With auth data, it builds a Google auth request
 * for the account type's client config. Without auth data, it returns an intent for this app's
 * auth screen that carries the login and the full set of OAuth client parameters.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import auth.library.OAuthClientConfig;
import ru.pelraro.auth.request.GoogleOauth2SendAgentRequest;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "GoogleAuthStrategy")
class GoogleAuthStrategy extends ExternalOAuthStrategy {

    private static final Log LOG = Log.getLog(GoogleAuthStrategy.class);

    public GoogleAuthStrategy(Authenticator.AuthenticatorCallback authenticatorCallback, OAuthConfig oauthConfig) {
        super(authenticatorCallback, oauthConfig);
    }

    @Override
    protected Command<?, ?> createAuthCommand(AuthAccount account, Context context, String authData, Bundle options) {
        // Client config for the account type, from the OAuth config given to the constructor.
        OAuthClientConfig googleOAuthConfig = getOauthConfig().getClientConfig(account.type, context);
        return AuthorizeRequestFactory.createGoogleAuthRequest(context,
                createRequestParams(context, options),
                authData, googleOAuthConfig, options);
    }

    @NonNull
    @Override
    public Bundle buildAccountBundle(Context context, AuthAccount account) {
        OAuthClientConfig config = getOauthConfig().getClientConfig(account.type, context);
        Bundle bundle = new Bundle();
        Intent intent = Authenticator.createAuthIntent(context.getPackageName());
        intent.putExtra("authAccount", account.login)
                .putExtra("login_extra_google_refresh_token", buildOAuthParams(account, config, context));
        bundle.putParcelable("intent", intent);
        return bundle;
    }

    /**
     * Gathers the client's id, secret, redirect URI, URLs and scope for the account type.
     * use_native is true when PlayServices reports availability.
     */
    private Bundle buildOAuthParams(AuthAccount account, OAuthClientConfig googleOAuthConfig, Context context) {
        Bundle params = new Bundle();
        params.putString("oauth2_login_hint", account.login);
        params.putString("oauth2_account_type", account.type);
        params.putString("oauth2_client_id", googleOAuthConfig.getClientId());
        params.putString("oauth2_secret_id", googleOAuthConfig.getSecretId());
        params.putString("oauth2_redirect_uri", googleOAuthConfig.getRedirectUri());
        params.putString("oauth2_auth_url", googleOAuthConfig.getAuthUrl());
        params.putString("oauth2_token_url", googleOAuthConfig.getTokenUrl());
        params.putString("oauth2_scope", googleOAuthConfig.getScope());
        params.putBoolean("use_native", PlayServices.isAvailable(context));
        return params;
    }

    @Override
    public void onRequestFinished(Command<?, ?> cmd, Bundle options) {
        // The cast expects the command made by createAuthCommand; any other command type throws
        // ClassCastException.
        AuthRequestHelper.handleResult((GoogleOauth2SendAgentRequest) cmd, options);
    }

}
