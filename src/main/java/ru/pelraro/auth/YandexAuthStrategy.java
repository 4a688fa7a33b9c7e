/*
 * Builds the provider-specific parts of an external OAuth login: the authorize command, an
 * AccountManager bundle that reopens the login screen with the stored client settings, and the
 * login extras copied into a send-agent request. Each part looks up the client config by the
 * account's type, so one strategy serves every account type the OAuth config maps.
 */
package ru.pelraro.auth;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.pelraro.auth.request.YandexOauth2SendAgentRequest;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "YandexAuthStrategy")
class YandexAuthStrategy extends ExternalOAuthStrategy {
	private static final Log LOG = Log.getLog(YandexAuthStrategy.class);

	public YandexAuthStrategy(Authenticator.AuthenticatorCallback authenticatorCallback, OAuthConfig oauthConfig) {
		super(authenticatorCallback, oauthConfig);
	}

	@Override
	protected Command<?, ?> createAuthCommand(AuthAccount authAccount, Context context, String login, Bundle extraData) {
        // The client config for this account type goes to the factory together with the token
        // request listener that the base class builds from extraData.
        OAuthConfigs.Provider.ClientConfig config = getOauthConfig().getClientConfig(authAccount.accountType, context);
        return AuthorizeRequestFactory.createYandexRequest(context, createTokenRequest(context, extraData), login, config, extraData);
	}

	@NonNull
	@Override
	public Bundle buildAccountBundle(Context context, AuthAccount authAccount) {
        OAuthConfigs.Provider.ClientConfig config = getOauthConfig().getClientConfig(authAccount.accountType, context);
		Bundle bundle = new Bundle();
		// AccountManager launches whatever intent is stored under KEY_INTENT. This one carries the
		// login under "authAccount" and a nested bundle of OAuth parameters under the
		// refresh-token key, so the auth screen can restart the flow.
		final Intent intent = Authenticator.createAuthIntent(context.getPackageName())
				.putExtra("authAccount", authAccount.login)
				.putExtra("login_extra_yandex_refresh_token", buildOAuthParams(authAccount, config));
		bundle.putParcelable(AccountManager.KEY_INTENT, intent);
		return bundle;
	}

	/**
	 * Copies each client-config value into a string extra under an oauth2_* key; a null getter
	 * result is stored as null.
	 */
	private Bundle buildOAuthParams(AuthAccount authAccount, OAuthConfigs.Provider.ClientConfig config) {
		Bundle oauthParams = new Bundle();
		oauthParams.putString("oauth2_login_hint", authAccount.login);
		oauthParams.putString("oauth2_account_type", authAccount.accountType);
		oauthParams.putString("oauth2_client_id", config.getClientId());
		oauthParams.putString("oauth2_secret_id", config.getSecretId());
		oauthParams.putString("oauth2_redirect_uri", config.getRedirectUri());
		oauthParams.putString("oauth2_auth_url", config.getAuthUrl());
		oauthParams.putString("oauth2_token_url", config.getTokenUrl());
		oauthParams.putString("oauth2_scope", config.getScope());
		return oauthParams;
	}

	@Override
	public void populateRequest(Command<?, ?> request, Bundle loginExtra) {
		// The cast requires a YandexOauth2SendAgentRequest; any other Command type throws
		// ClassCastException.
		AuthRequestHelper.addYandexLoginExtras((YandexOauth2SendAgentRequest) request, loginExtra);
	}

}
