/*
 * Supplies the code-exchange request for the Microsoft flow of ExternalO2AuthStrategy. It builds
 * an OutlookOAuthCodeRequest from the base URL params, the login, and two sets of client settings
 * for the account type: one from the token config in AuthSettings and one from this strategy's own
 * config.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.os.Bundle;

import ru.pelraro.auth.request.OAuthCodeRequestBase;
import ru.pelraro.auth.request.OutlookOAuthCodeRequest;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "MicrosoftO2AuthStrategy")
public class MicrosoftO2AuthStrategy extends ExternalO2AuthStrategy {
  private static final Log LOG = Log.getLog(MicrosoftO2AuthStrategy.class);

  public MicrosoftO2AuthStrategy(OAuthConfig config) {
    super(config);
  }

  @Override
  OAuthCodeRequestBase createCodeRequest(Context context, AuthAccount authAccount, String login, AuthSettings authSettings, Bundle params) {
    return new OutlookOAuthCodeRequest(context, createBaseUrlParams(context), authSettings.getTokenConfig().getClientSettings(authAccount.type, context), login, getConfig().getClientSettings(authAccount.type, context));
  }
}
