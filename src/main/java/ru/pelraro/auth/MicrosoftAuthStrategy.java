/*
 * Runs OAuth sign-in through ExternalOAuthStrategy, using client settings looked up by account
 * type from the strategy's OAuth config. createAuthCommand builds the authorization request, and
 * handleResult hands the finished request to the authenticator callback. buildAccountBundle packs
 * a login intent that carries the same client settings for a later refresh of the account.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import auth.sdk.OAuthClientSettings;
import ru.pelraro.auth.request.OutlookOauthSendAgentRequest;
import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.util.log.Log;

class MicrosoftAuthStrategy extends ExternalOAuthStrategy
{
  private static final Log LOG = Log.getLog(MicrosoftAuthStrategy.class);

  public MicrosoftAuthStrategy(Authenticator.AuthenticatorCallback callback, OAuthConfig config)
  {
    super(callback, config);
  }

  @Override
  protected Command<?, ?> createAuthCommand(AuthAccount account, Context context, String login, Bundle params)
  {
    // Settings are resolved on each call from the account type and context, so accounts of
    // different types get their own client id, URLs and scope.
    OAuthClientSettings oauthConfig = getOauthConfig().getClientSettings(account.type, context);
    return AuthorizeRequestFactory.createOAuthRequest(context, createUrlParams(context, params), login, oauthConfig, params);
  }

  @NonNull
  @Override
  public Bundle buildAccountBundle(Context context, AuthAccount authAccount)
  {
    OAuthClientSettings clientConfig = getOauthConfig().getClientSettings(authAccount.type, context);
    String login = authAccount.login;
    // The login goes under authAccount and the nested Bundle of oauth2_* settings goes under the
    // refresh-token key. The caller gets only this intent, stored under "intent", with no token
    // inside.
    Intent refreshIntent = Authenticator.createLoginIntent(context.getPackageName())
            .putExtra("authAccount", login)
            .putExtra("login_extra_outlook_refresh_token", buildOauthParams(authAccount, clientConfig));

    Bundle accountBundle = new Bundle();
    accountBundle.putParcelable("intent", refreshIntent);

    return accountBundle;
  }

  /**
   * Copies each client setting into its own string key. A setting that the config returns as null
   * is stored as null rather than left out.
   */
  private Bundle buildOauthParams(AuthAccount authAccount, OAuthClientSettings clientConfig)
  {
    Bundle params = new Bundle();

    params.putString("oauth2_account_type", authAccount.type);
    params.putString("oauth2_client_id", clientConfig.getClientId());
    params.putString("oauth2_secret_id", clientConfig.getSecretId());
    params.putString("oauth2_redirect_uri", clientConfig.getRedirectUri());
    params.putString("oauth2_auth_url", clientConfig.getAuthUrl());
    params.putString("oauth2_token_url", clientConfig.getTokenUrl());
    params.putString("oauth2_scope", clientConfig.getScope());

    return params;
  }

  @Override
  public void handleResult(Command<?, ?> command, Bundle userData)
  {
    // The cast assumes the command is an OutlookOauthSendAgentRequest; any other command type
    // throws ClassCastException.
    callback.onOutlookSendAgentRequestCompleted((OutlookOauthSendAgentRequest) command, userData);
  }
}
