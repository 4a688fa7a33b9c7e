/*
 * Refreshes Microsoft OAuth access by calling the token endpoint directly. createUrlParams ignores
 * its arguments and returns new TokenUrlParams aimed at a fixed HTTPS token address.
 * createAccessRefresh builds an OAuthAccessRefreshMicrosoft from those params, the login, and the
 * client settings that resolveConfig picks from AuthSettings for the account type.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ru.pelraro.auth.request.OAuthAccessRefresh;
import ru.pelraro.auth.request.OAuthAccessRefreshMicrosoft;
import ru.pelraro.mailbox.cmd.server.RequestListener;

public class MicrosoftOauth2DirectAccessAuthStrategy extends MicrosoftO2AuthStrategy
{
  public MicrosoftOauth2DirectAccessAuthStrategy(OAuthConfig config)
  {
    super(config);
  }

  @Override
  protected RequestListener createUrlParams(Context context, Bundle params)
  {
    // A new instance on each call gives each request its own Uri.Builder, so query parameters
    // added by one request cannot leak into the next.
    return new TokenUrlParams();
  }

  @NonNull
  @Override
  protected OAuthAccessRefresh createAccessRefresh(Context context, AuthAccount authAccount, Bundle params, String login, AuthSettings authSettings)
  {
    return new OAuthAccessRefreshMicrosoft(
        context,
        createUrlParams(context, params),
        resolveConfig(authSettings).getClientSettings(authAccount.type, context),
        login);
  }

  /**
   * Adds no platform parameters, returns null instead of a user agent and leaves the request
   * unsigned, so the URL carries only what the caller appends to the builder.
   */
  private static class TokenUrlParams implements RequestListener
  {
    private final Uri.Builder urlBuilder = new Uri.Builder();

    public TokenUrlParams()
    {
      urlBuilder.scheme("https")
                .authority("login.live.com")
                .appendPath("oauth20_token.srf");
    }

    @Override
    public Uri.Builder getUrlBuilder()
    {
      return urlBuilder;
    }

    @Override
    public void getPlatformSpecificParams(Uri.Builder builder)
    {
    }

    @Override
    public String getUserAgent()
    {
      return null;
    }

    @Override
    public void sign(Uri.Builder builder, RequestListener.Signer signer)
    {
    }
  }
}
